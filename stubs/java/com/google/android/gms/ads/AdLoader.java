// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not served for the app's era and
// unable to run here: loadAd answers on the main looper with a NativeAd holding plain local values, or
// with onAdFailedToLoad on the AdListener when no ad unit ID is set. Binding the ad to a NativeAdView
// reports onAdImpression once; a click on a registered asset view reports onAdClicked.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.Collections;
import java.util.List;

public class AdLoader {
    private final Context context;
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;
    private boolean loading;

    private AdLoader(Builder builder) {
        context = builder.context;
        adUnitId = builder.adUnitId;
        nativeListener = builder.nativeListener;
        adListener = builder.adListener != null ? builder.adListener : new AdListener() { };
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * The request is ignored and nothing is fetched in this stub, unlike the SDK, which sends the
     * request to the ad network; here a non-empty ad unit ID always yields the fixed sample ad.
     */
    public void loadAd(AdRequest request) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (TextUtils.isEmpty(adUnitId)) {
                adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST,
                        "Invalid ad unit ID.", "com.google.android.gms.ads"));
                return;
            }
            if (nativeListener != null) {
                nativeListener.onNativeAdLoaded(new LoadedNativeAd(context, adListener));
            }
        });
    }

    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /**
         * The options are ignored in this stub, unlike the SDK, which applies them to the native
         * ads it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    /** The delivered ad: fixed texts and the framework's default app icon as icon and image. */
    private static final class LoadedNativeAd extends NativeAd {
        private final AdListener adListener;
        private final NativeAd.Image image;
        private boolean impressionRecorded;
        private boolean destroyed;

        LoadedNativeAd(Context context, AdListener adListener) {
            this.adListener = adListener;
            this.image = new LocalImage(context);
        }

        @Override
        public String getHeadline() {
            return "Sample ad";
        }

        @Override
        public String getBody() {
            return "This is a sample native ad.";
        }

        @Override
        public String getCallToAction() {
            return "Learn more";
        }

        @Override
        public NativeAd.Image getIcon() {
            return image;
        }

        @Override
        public List<NativeAd.Image> getImages() {
            return Collections.singletonList(image);
        }

        /**
         * The listener is dropped in this stub, unlike the SDK, which calls it when the ad earns
         * revenue.
         */
        @Override
        public void setOnPaidEventListener(OnPaidEventListener listener) {
        }

        @Override
        public boolean recordImpression(Bundle data) {
            if (impressionRecorded || destroyed) {
                return false;
            }
            impressionRecorded = true;
            adListener.onAdImpression();
            return true;
        }

        @Override
        public void performClick(Bundle data) {
            if (!destroyed) {
                adListener.onAdClicked();
            }
        }

        @Override
        public void destroy() {
            destroyed = true;
        }
    }

    private static final class LocalImage extends NativeAd.Image {
        private final Context context;

        LocalImage(Context context) {
            this.context = context;
        }

        @Override
        public Drawable getDrawable() {
            return context.getResources().getDrawable(android.R.drawable.sym_def_app_icon, null);
        }

        @Override
        public Uri getUri() {
            return Uri.parse("android.resource://android/" + android.R.drawable.sym_def_app_icon);
        }

        @Override
        public double getScale() {
            return 1.0;
        }
    }
}
