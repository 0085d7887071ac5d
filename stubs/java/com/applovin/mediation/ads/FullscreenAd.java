// Stand-in for AppLovin MAX (com.applovin:applovin-sdk 12.x), which is not served for the app's era and cannot run here:
// shared plain logic of the fullscreen stand-ins (not library API, package-private). loadAd reports
// onAdLoaded on the main looper; showAd on a loaded ad reports onAdDisplayed, the reward hook and then
// onAdHidden (no UI is shown, so the ad counts as closed right after it is displayed); showAd without
// a loaded ad reports onAdDisplayFailed. A unit that a test marks with failLoads answers every
// load with onAdLoadFailed (no fill), until the test clears it.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

abstract class FullscreenAd {
    static final String NETWORK_NAME = "AppLovin";
    static final int ERROR_UNSPECIFIED = -1;
    static final int ERROR_AD_NOT_READY = -24;
    static final int ERROR_NO_FILL = 204;
    /** Ad units whose loads fail; only a test's own call fills it. */
    static final Set<String> FAILING_UNITS = ConcurrentHashMap.newKeySet();

    final String adUnitId;
    private final MaxAdFormat format;
    private final Map<String, String> extraParameters = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private MaxAd loadedAd;
    private boolean destroyed;

    FullscreenAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    void setAdListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public synchronized boolean isReady() {
        return loadedAd != null && !destroyed;
    }

    public void loadAd() {
        main.post(() -> {
            MaxAdListener l = listener;
            if (destroyed || l == null) {
                return;
            }
            if (TextUtils.isEmpty(adUnitId)) {
                l.onAdLoadFailed("", new MaxError(ERROR_UNSPECIFIED, "Ad unit id is empty"));
                return;
            }
            if (FAILING_UNITS.contains(adUnitId)) {
                l.onAdLoadFailed(adUnitId, new MaxError(ERROR_NO_FILL, "No fill"));
                return;
            }
            MaxAd ad = new MaxAd(format, adUnitId, NETWORK_NAME, 0.0, null);
            synchronized (this) {
                loadedAd = ad;
            }
            l.onAdLoaded(ad);
        });
    }

    public void showAd() {
        showAd(null);
    }

    public void showAd(String placement) {
        MaxAd ad;
        synchronized (this) {
            ad = destroyed ? null : loadedAd;
            loadedAd = null;
        }
        MaxAdListener l = listener;
        if (l == null) {
            return;
        }
        if (ad == null) {
            MaxAd failed = new MaxAd(format, adUnitId, NETWORK_NAME, 0.0, null);
            main.post(() -> l.onAdDisplayFailed(failed, new MaxError(ERROR_AD_NOT_READY, "Ad is not ready")));
            return;
        }
        main.post(() -> l.onAdDisplayed(ad));
        main.post(() -> onShown(ad));
        main.post(() -> l.onAdHidden(ad));
    }

    /** Called between onAdDisplayed and onAdHidden; the rewarded ad reports its reward here. */
    void onShown(MaxAd ad) {
    }

    MaxAdListener listener() {
        return listener;
    }

    public void destroy() {
        synchronized (this) {
            destroyed = true;
            loadedAd = null;
        }
        listener = null;
    }
}
