// Stand-in for Unity Ads (com.unity3d.ads:unity-ads 4.9+), which is not served for the app's era and cannot run here:
// receives the events of the app's Google-SCAR interstitial adapter. There is no Unity ads
// engine behind it here, so each event is only logged.
package com.unity3d.services.ads.gmascar.handlers;

import android.util.Log;

public class ScarInterstitialAdHandler {
    private static final String TAG = "ScarInterstitialAdHandler";

    public ScarInterstitialAdHandler() {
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

    public void onAdFailedToShow(int errorCode, String errorMessage) {
        event("onAdFailedToShow " + errorCode + " " + errorMessage);
    }

    private void event(String event) {
        Log.d(TAG, event);
    }
}
