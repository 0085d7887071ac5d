package com.lanbelor.ads.avazusdk.nativeads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The {@code NativeAdViews} class holds the views of a native ad:
 * the ad view itself, its text views and its image views.
 */
public final class NativeAdViews {
    /**
     * Shared instance; its fields are mutable and start null.
     */
    public static final NativeAdViews instance = new NativeAdViews();
    public View adView;
    public TextView titleView;
    public TextView bodyView;
    public TextView callToActionView;
    public ImageView mainImageView;
    public ImageView iconView;
    public ImageView adChoicesView;
}
