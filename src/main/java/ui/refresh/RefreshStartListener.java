/*
 * Callback interface whose single method is handed a LayoutHost.
 */
package ui.refresh;

import layout.LayoutHost;

public interface RefreshStartListener {
    void onRefreshStarted(LayoutHost host);
}
