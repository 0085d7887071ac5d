// Stand-in for AppLovin's internal class d (fullscreen ad presenter, obfuscated in the SDK, not served here): only the members the merged code in com/applovin/impl/adview/activity/b/m_2.kt uses.
package com.applovin.impl.adview.activity.b;

import android.app.Activity;
import android.view.View;

/** Presenter of a fullscreen ad; v hands it a click on one of its views (kept as the last click). */
public class d {
    public View lastClickedView;
    public Activity lastActivity;

    public static void v(d presenter, Activity activity, Object sdk, View clicked) {
        presenter.lastActivity = activity;
        presenter.lastClickedView = clicked;
    }
}
