// Stand-in for Unity Ads (com.unity3d.ads:unity-ads 4.9+), which is not served for the app's era and cannot run here:
// receives the events of the app's Google-SCAR banner adapter. There is no Unity ads
// engine behind it here, so each event is only logged.
package com.unity3d.services.ads.gmascar.handlers;

import android.util.Log;

public class ScarBannerAdHandler implements com.unity3d.scar.adapter.common.e_2 {
    private static final String TAG = "ScarBannerAdHandler";

    public ScarBannerAdHandler() {
    }

    public void onAdLoaded() {
        event("onAdLoaded");
    }

    public void onAdFailedToLoad(int errorCode, String errorMessage) {
        event("onAdFailedToLoad " + errorCode + " " + errorMessage);
    }

    public void onAdOpened() {
        event("onAdOpened");
    }

    public void onAdClicked() {
        event("onAdClicked");
    }

    public void onAdClosed() {
        event("onAdClosed");
    }

    public void onAdImpression() {
        event("onAdImpression");
    }

    private void event(String event) {
        Log.d(TAG, event);
    }
}
