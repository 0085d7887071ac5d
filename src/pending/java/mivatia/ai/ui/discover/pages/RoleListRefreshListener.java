/*
 * Forwards layout attachment and refresh start events to static handlers on RoleListFragment. It
 * passes along the fragment it was built with, so each handler acts on that one instance.
 */
package mivatia.ai.ui.discover.pages;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import layout.LayoutHost;
import ui.refresh.LayoutAttachListener;
import ui.refresh.RefreshStartListener;

public final class RoleListRefreshListener implements LayoutAttachListener, RefreshStartListener {
    public final RoleListFragment fragment;

    public RoleListRefreshListener(RoleListFragment roleListFragment) {
        this.fragment = roleListFragment;
    }

    @Override
    public final void onLayoutAttached(LayoutHost layoutHost) {
        RoleListFragment.handleLayoutAttached(this.fragment, layoutHost);
    }

    @Override
    public final void onRefreshStart(SmartRefreshLayout smartRefreshLayout) {
        RoleListFragment.handleRefreshStart(this.fragment, smartRefreshLayout);
    }
}
