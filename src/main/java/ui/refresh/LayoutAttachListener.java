/*
 * Callback interface whose single method receives a SmartRefreshLayout.
 */
package ui.refresh;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface LayoutAttachListener {
    void onLayoutAttached(SmartRefreshLayout layout);
}
