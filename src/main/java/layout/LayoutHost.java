/*
 * Exposes the view group that layout callbacks reach through their host.
 */
package layout;

import android.view.ViewGroup;

public interface LayoutHost {

    ViewGroup getLayout();

}
