/*
 * Loads a Google Mobile Ads banner into a given layout for the Unity SCAR adapter. The constructor
 * creates the AdView and replaces the base listener with a ScarBannerListener tied to the handler.
 * loadAd then attaches the view, sizes it, sets the unit id and listener, and starts the request,
 * in that order, so the view is in place before loading begins.
 */
package ads.scar;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

import ads.gma.GmaAdBase;
import ads.info.AdInfo;
import ads.meta.AdMetadata;

public final class ScarBannerAd extends GmaAdBase {
    public final RelativeLayout container;
    public final int width;
    public final int height;

    public final AdView adView;

    public ScarBannerAd(Context context,
                 RelativeLayout container,
                 final AdInfo adInfo,
                 final AdMetadata metadata,
                 final int width,
                 final int height,
                 final com.unity3d.scar.adapter.common.b listener,
                 final ScarBannerAdHandler adHandler) {
        super(context, metadata, adInfo, listener, 1);
        this.container = container;
        this.width = width;
        this.height = height;
        this.adView = new AdView(context);
        // loadAd casts this field back to ScarBannerListener to reach its AdEventForwarder, so it
        // must keep that type.
        this.listener = new ScarBannerListener(adHandler, this);
    }

    @Override
    public void loadAd(AdRequest adRequest) {
        // Without a container the call does nothing and no request is made.
        if (container != null && adView != null) {
            container.addView(adView);
            // AdSize takes width and height in density-independent pixels as given, e.g. 320 by
            // 50.
            adView.setAdSize(new AdSize(width, height));
            adView.setAdUnitId(metadata.adUnitId);
            adView.setAdListener(ScarBannerListener.class.cast(listener).adEventListener);
            adView.loadAd(adRequest);
        }
    }
}
