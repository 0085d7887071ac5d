// Stand-in for AppLovin MAX (com.applovin:applovin-sdk 12.x), which is not served for the app's era and cannot run here:
// wraps the binder's layout and finds the asset views by the binder's ids; MaxNativeAdLoader.render
// fills them.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    private final View mainView;
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        this.mainView = binder.mainView;
        if (mainView != null) {
            if (mainView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mainView.getParent()).removeView(mainView);
            }
            addView(mainView);
        }
    }

    View findAsset(int id) {
        return id == View.NO_ID || mainView == null ? null : mainView.findViewById(id);
    }

    MaxNativeAdViewBinder binder() {
        return binder;
    }

    /**
     * The posted click on one of ad's asset views (an R8-synthetic SDK accessor merged into the app
     * code): the stand-in records the clicked view on the ad.
     */
    public static void b(MaxNativeAd ad, View clickedView) {
        ad.clickedView = clickedView;
    }
}
