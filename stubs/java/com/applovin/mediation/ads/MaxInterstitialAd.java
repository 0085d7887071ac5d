// Stand-in for AppLovin MAX (com.applovin:applovin-sdk 12.x), which is not served for the app's era and cannot run here:
// loads and "shows" through the shared plain logic in FullscreenAd.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends FullscreenAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId, MaxAdFormat.INTERSTITIAL);
    }

    public void setListener(MaxAdListener listener) {
        setAdListener(listener);
    }
}
