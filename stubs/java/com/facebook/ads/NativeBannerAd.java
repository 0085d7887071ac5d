// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk), whose 6.x era is not
// served and which cannot run here: a native banner ad (see NativeAdBase). Registering views reports the impression once per
// loaded ad on the main looper, and a click on a clickable view reports onAdClicked.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.List;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void registerViewForInteraction(View view, MediaView iconView, List<View> clickableViews) {
        registerViews(clickableViews != null ? clickableViews : Collections.singletonList(view));
    }
}
