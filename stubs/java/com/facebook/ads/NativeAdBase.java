// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk), whose 6.x era is not
// served and which cannot run here: loadAd answers on the main looper through the NativeAdListener of the load config: onAdLoaded
// with plain local values (advertiser name, body, call to action, icon and cover image URLs), or onError
// when the placement ID is empty.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing is fetched in this stub: a load succeeds for any non-empty placement ID. The impression
 * is reported on the main looper's next turn after views are registered, at most once per load,
 * without checking whether those views are on screen.
 */
public abstract class NativeAdBase implements Ad {
    private static final Image IMAGE = new Image("android.resource://android/" + android.R.drawable.sym_def_app_icon);

    private final String placementId;
    private final List<View> clickViews = new ArrayList<>();
    private NativeAdListener listener;
    private boolean loaded;
    private boolean impressionLogged;
    private boolean destroyed;

    public NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        listener = config.listener;
        loaded = false;
        impressionLogged = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            if (TextUtils.isEmpty(placementId)) {
                listener.onError(this, new AdError(AdError.INTERNAL_ERROR_CODE, "Invalid placement ID"));
                return;
            }
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    public String getAdvertiserName() {
        return loaded ? "Sample advertiser" : null;
    }

    public String getAdBodyText() {
        return loaded ? "This is a sample native ad." : null;
    }

    public String getAdCallToAction() {
        return loaded ? "Learn more" : null;
    }

    public Image getAdIcon() {
        return loaded ? IMAGE : null;
    }

    public Image getAdCoverImage() {
        return loaded ? IMAGE : null;
    }

    protected void registerViews(List<? extends View> views) {
        unregisterView();
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(v -> {
                    if (!destroyed && listener != null) {
                        listener.onAdClicked(this);
                    }
                });
                clickViews.add(view);
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loaded && !impressionLogged && !destroyed && listener != null) {
                impressionLogged = true;
                listener.onLoggingImpression(this);
            }
        });
    }

    public void unregisterView() {
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews.clear();
    }

    @Override
    public boolean isAdInvalidated() {
        // This stub always returns false, unlike Audience Network, where an ad reports itself
        // invalidated once it has expired.
        return false;
    }

    @Override
    public void destroy() {
        destroyed = true;
        loaded = false;
        unregisterView();
    }

    public static final class Image {
        private final String url;

        Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public static final class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        NativeAdLoadConfigBuilder() {
        }

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        /** The bid payload is accepted; there is no auction here. */
        public NativeAdLoadConfigBuilder withBid(String bid) {
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }

    public static final class NativeLoadAdConfig {
        private final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}
