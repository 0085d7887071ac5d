/*
 * Callback interface handed a LayoutHost with the old and new RefreshState.
 */
package ui.refresh;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import layout.LayoutHost;

public interface RefreshStateListener {
    void onStateChanged(LayoutHost host, RefreshState oldState, RefreshState newState);
}
