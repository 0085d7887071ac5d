/*
 * Adds callbacks for items changed or removed over a range, and for measuring an item, to the
 * refresh-state listener contract. Each callback is passed the host.
 */
package layout;

import ui.refresh.RefreshStateListener;

public interface LayoutEventListener extends RefreshStateListener {

    void onItemChanged(LayoutHost host, int position, int count);

    int measureItem(LayoutHost host, boolean mandatory);

    void onItemRemoved(LayoutHost host, int position, int count);

}
