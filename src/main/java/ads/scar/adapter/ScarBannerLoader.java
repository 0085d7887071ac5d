/*
 * Loads a banner into a RelativeLayout supplied by the caller. The constructor creates the AdView
 * and a BannerListener. The base loadAd builds a signals request, because adType is 0. sendRequest
 * then puts the AdView in the container, sizes it, sets the ad unit and listener, and starts the
 * load.
 */
package ads.scar.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

import app.ads.show.AdRequestInfo;

import signals.SignalsFactory;

public final class ScarBannerLoader extends AdLoaderBase {
    public final AdView adView;

    public final RelativeLayout bannerContainer;

    public final int width;
    public final int height;

    public ScarBannerLoader(Context context, RelativeLayout bannerContainer, SignalsFactory factory, AdRequestInfo config, int width, int height, com.unity3d.scar.adapter.common.b eventBridge, ScarBannerAdHandler handler) {
        super(context, config, factory, eventBridge, 0);
        this.bannerContainer = bannerContainer;
        this.width = width;
        this.height = height;
        this.adView = new AdView(context);
        // This is set here so the base loadAd can attach its load callback.
        super.listener = new BannerListener(handler, this);
    }

    @Override
    public final void sendRequest(AdRequest request) {
        ViewGroup container = bannerContainer;
        // With a null container, nothing is loaded and nothing is reported.
        if (container != null) {
            BaseAdView view = adView;
            if (view != null) {
                // Call this once per loader. Adding the same AdView a second time throws
                // IllegalStateException, because it already has a parent.
                container.addView(view);
                view.setAdSize(new AdSize(width, height));
                // adConfig.format is used as the ad unit id.
                view.setAdUnitId(adConfig.format);
                view.setAdListener(((BannerListener) listener).adListener);
                view.loadAd(request);
            }
        }
    }
}
