/*
 * Maps RefreshState ordinals to case numbers for a switch: Refreshing is 1, None 2, and every
 * other state 0. A constant missing at run time leaves its slot 0.
 */
package mivatia.ai.ui.discover.pages;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public abstract class RoleListRefreshStateMap {
    public static final int[] $SwitchMap$com$scwang$smart$refresh$layout$constant$RefreshState;

    static {
        int[] is = new int[RefreshState.values().length];
        try {
            is[RefreshState.Refreshing.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RefreshState.None.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$scwang$smart$refresh$layout$constant$RefreshState = is;
    }
}
