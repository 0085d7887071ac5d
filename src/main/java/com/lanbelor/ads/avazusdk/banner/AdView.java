/*
 * A Landavik banner view that keeps its app and placement ids and hands loading, teardown and
 * listener registration to a BannerAdRenderer created for this view with the requested AdSize.
 */
package com.lanbelor.ads.avazusdk.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.lanbelor.ads.avazusdk.base.Ad;
import com.lanbelor.ads.avazusdk.base.AdListener;

import app.ads.banner.BannerAdRenderer;

/**
 * Landavik banner: a container view that loads its creative through a {@link BannerAdRenderer}
 * (state 1 loads, state 3 destroys and clears the view).
 */
public class AdView extends FrameLayout implements Ad {

    private final String appId;

    private final String placementId;

    private final BannerAdRenderer renderer;

    public AdView(Context context, String appId, String placementId, AdSize adSize) {
        super(context);
        this.appId = appId;
        this.placementId = placementId;
        // The renderer gets this view as its container, so it is built after super() and lives as
        // long as the view does.
        this.renderer = new BannerAdRenderer(context, this, adSize);
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public void loadAd() {
        renderer.transition(1);
    }

    @Override
    public void destroy() {
        renderer.transition(3);
    }

    @Override
    public void setAdListener(AdListener listener) {
        // The listener is kept by the renderer rather than by this view.
        renderer.setListener(listener);
    }
}
