// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not served for the app's era and
// unable to run here: a banner view that shows nothing; loadAd answers on the main looper through its
// AdListener (onAdLoaded, then onAdImpression once the view is attached to a window) or onAdFailedToLoad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean impressionPending;
    private boolean destroyed;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** No paid events happen here. */
    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }

    public void loadAd(AdRequest request) {
        destroyed = false;
        impressionPending = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener;
            if (destroyed || listener == null) {
                return;
            }
            if (adSize == null || TextUtils.isEmpty(adUnitId)) {
                listener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST,
                        "The ad size and ad unit ID must be set before loadAd is called.",
                        "com.google.android.gms.ads"));
                return;
            }
            listener.onAdLoaded();
            impressionPending = true;
            if (isAttachedToWindow()) {
                reportImpression();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (impressionPending) {
            new Handler(Looper.getMainLooper()).post(this::reportImpression);
        }
    }

    private void reportImpression() {
        AdListener listener = adListener;
        if (!impressionPending || destroyed || listener == null) {
            return;
        }
        impressionPending = false;
        listener.onAdImpression();
    }

    public void destroy() {
        destroyed = true;
        impressionPending = false;
    }
}
