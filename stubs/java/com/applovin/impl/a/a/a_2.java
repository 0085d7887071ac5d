// Stand-in for the AppLovin SDK's internal class a_2 (a creative debugger screen, obfuscated in the SDK, not served here): only the members the merged code in com/applovin/impl/a/a/c_2.kt uses.
package com.applovin.impl.a.a;

import android.view.View;

/** A debugger screen whose views are clicked. */
public class a_2 {
    /** The view clicked last; null before any click. */
    public View lastClickedView;

    /** The posted click on view: the screen records it as its last clicked view. */
    public static void e(a_2 screen, View view) {
        screen.lastClickedView = view;
    }
}
