// Stand-in for AppLovin MAX (com.applovin:applovin-sdk 12.x), which is not served for the app's era and cannot run here:
// loadAd reports onNativeAdLoaded on the main looper with a text-only native ad (no images);
// render writes title, body and call-to-action into the bound views and reports a tap on the ad
// view as onNativeAdClicked.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;

import java.util.HashMap;
import java.util.Map;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Map<String, String> extraParameters = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public void loadAd() {
        main.post(() -> {
            MaxNativeAdListener l = listener;
            if (l == null) {
                return;
            }
            if (TextUtils.isEmpty(adUnitId)) {
                l.onNativeAdLoadFailed("", new MaxError(-1, "Ad unit id is empty"));
                return;
            }
            MaxNativeAd nativeAd = new MaxNativeAd("Sponsored", "Stand-in native ad", "Learn more", null, null);
            l.onNativeAdLoaded(null, new MaxAd(MaxAdFormat.NATIVE, adUnitId, "AppLovin", 0.0, nativeAd));
        });
    }

    public boolean render(MaxNativeAdView adView, MaxAd ad) {
        if (adView == null || ad == null || ad.getNativeAd() == null) {
            return false;
        }
        MaxNativeAd nativeAd = ad.getNativeAd();
        MaxNativeAdViewBinder binder = adView.binder();
        setText(adView.findAsset(binder.titleTextViewId), nativeAd.getTitle());
        setText(adView.findAsset(binder.bodyTextViewId), nativeAd.getBody());
        setText(adView.findAsset(binder.callToActionButtonId), nativeAd.getCallToAction());
        adView.setOnClickListener(v -> {
            MaxNativeAdListener l = listener;
            if (l != null) {
                l.onNativeAdClicked(ad);
            }
        });
        return true;
    }

    private static void setText(View view, String text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public void destroy(MaxAd ad) {
        // Nothing is held per ad, so there is nothing to release.
    }
}
