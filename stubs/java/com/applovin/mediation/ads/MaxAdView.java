// Stand-in for AppLovin MAX (com.applovin:applovin-sdk 12.x), which is not served for the app's era and cannot run here:
// a banner/MREC view: loadAd reports onAdLoaded on the main looper, onAdDisplayed follows once the
// loaded view is attached to a window, and a tap on the view is reported as onAdClicked.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike AppLovin MAX, which requests ads over the network and refreshes banners, loadAd here
 * posts an instant loaded ad with revenue 0 for any non-empty ad unit id.
 */
public class MaxAdView extends RelativeLayout {
    private final String adUnitId;
    private final MaxAdFormat adFormat;
    private final Map<String, String> extraParameters = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private MaxAdViewAdListener listener;
    private MaxAd loadedAd;
    private boolean displayed;
    private boolean destroyed;

    public MaxAdView(String adUnitId, MaxAdFormat adFormat, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        this.adFormat = adFormat;
        setOnClickListener(v -> {
            MaxAdViewAdListener l = listener;
            if (!destroyed && loadedAd != null && l != null) {
                l.onAdClicked(loadedAd);
            }
        });
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setExtraParameter(String key, String value) {
        // Kept but never read here, whereas the SDK sends these with its requests.
        extraParameters.put(key, value);
    }

    public void loadAd() {
        main.post(() -> {
            MaxAdViewAdListener l = listener;
            if (destroyed || l == null) {
                return;
            }
            if (TextUtils.isEmpty(adUnitId)) {
                l.onAdLoadFailed("", new MaxError(-1, "Ad unit id is empty"));
                return;
            }
            loadedAd = new MaxAd(adFormat, adUnitId, "AppLovin", 0.0, null);
            displayed = false;
            l.onAdLoaded(loadedAd);
            reportDisplayedIfShown();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        main.post(this::reportDisplayedIfShown);
    }

    private void reportDisplayedIfShown() {
        MaxAdViewAdListener l = listener;
        if (!destroyed && !displayed && loadedAd != null && l != null && isAttachedToWindow()) {
            displayed = true;
            l.onAdDisplayed(loadedAd);
        }
    }

    public void destroy() {
        destroyed = true;
        loadedAd = null;
        listener = null;
    }
}
