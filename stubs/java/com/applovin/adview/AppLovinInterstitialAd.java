// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk 12.x), which is not served for the app's era and cannot run here:
// showAndRender reports adDisplayed and then adHidden on the main looper (no UI is shown, so
// the ad counts as closed right after it is displayed); a null ad is not shown.
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;

public final class AppLovinInterstitialAd {
    private AppLovinInterstitialAd() {
    }

    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        return new Dialog();
    }

    private static final class Dialog implements AppLovinInterstitialAdDialog {
        private AppLovinAdDisplayListener displayListener;

        @Override
        public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
            this.displayListener = listener;
        }

        @Override
        public void setAdClickListener(AppLovinAdClickListener listener) {
            // No UI is shown, so there is nothing to click.
        }

        @Override
        public void showAndRender(AppLovinAd ad) {
            AppLovinAdDisplayListener listener = displayListener;
            if (ad == null || listener == null) {
                return;
            }
            Handler main = new Handler(Looper.getMainLooper());
            main.post(() -> listener.adDisplayed(ad));
            main.post(() -> listener.adHidden(ad));
        }
    }
}
