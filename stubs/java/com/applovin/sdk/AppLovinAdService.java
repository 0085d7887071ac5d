// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk 12.x), which is not served for the app's era and cannot run here:
// every request is answered with an ad on the main looper; an empty ad token is answered with
// a failure (error code 204, no fill).
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class AppLovinAdService {
    static final int NO_FILL = 204;

    AppLovinAdService() {
    }

    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        AppLovinAd ad = new AppLovinAd(size);
        post(() -> listener.adReceived(ad));
    }

    public void loadNextAdForAdToken(String adToken, AppLovinAdLoadListener listener) {
        if (TextUtils.isEmpty(adToken)) {
            post(() -> listener.failedToReceiveAd(NO_FILL));
        } else {
            AppLovinAd ad = new AppLovinAd(AppLovinAdSize.INTERSTITIAL);
            post(() -> listener.adReceived(ad));
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
