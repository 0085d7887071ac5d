// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not served for the app's era and
// unable to run here: setNativeAd records the ad's impression (once per ad) on the main looper, and a
// click on a registered asset view is reported as the ad's click.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private MediaView mediaView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd ad) {
        this.nativeAd = ad;
        for (View view : new View[] {headlineView, bodyView, callToActionView, iconView, mediaView}) {
            register(view);
        }
        if (ad != null) {
            new Handler(Looper.getMainLooper()).post(() -> ad.recordImpression(new Bundle()));
        }
    }

    private void register(View view) {
        NativeAd ad = nativeAd;
        if (view != null && ad != null) {
            view.setOnClickListener(v -> ad.performClick(new Bundle()));
        }
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
        register(view);
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View view) {
        bodyView = view;
        register(view);
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
        register(view);
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View view) {
        iconView = view;
        register(view);
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
        register(view);
    }
}
