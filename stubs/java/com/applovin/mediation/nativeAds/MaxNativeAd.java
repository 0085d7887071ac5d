// Stand-in for AppLovin MAX (com.applovin:applovin-sdk 12.x), which is not served for the app's era and cannot run here:
// the assets of a loaded native ad, held in plain fields.
package com.applovin.mediation.nativeAds;

import android.net.Uri;

public class MaxNativeAd {

    /** An image asset of a native ad. */
    public static class MaxNativeAdImage {
        private final Uri uri;

        public MaxNativeAdImage(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }

    private final String title;
    private final String body;
    private final String callToAction;
    private final MaxNativeAdImage icon;
    private final MaxNativeAdImage mainImage;

    /** The asset view clicked last (set by MaxNativeAdView.b); null before any click. */
    android.view.View clickedView;

    MaxNativeAd(String title, String body, String callToAction, MaxNativeAdImage icon, MaxNativeAdImage mainImage) {
        this.title = title;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.mainImage = mainImage;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public MaxNativeAdImage getIcon() {
        return icon;
    }

    public MaxNativeAdImage getMainImage() {
        return mainImage;
    }
}
