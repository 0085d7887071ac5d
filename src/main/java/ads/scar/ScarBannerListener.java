package ads.scar;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

import ads.callback.ListenerBase;
import ads.listener.AdEventForwarder;

/**
 * Links a SCAR banner to its Unity handler. It keeps the handler and the banner and exposes an
 * AdEventForwarder, built over this listener with code 4, that ScarBannerAd sets as the AdView's
 * listener.
 */
public final class ScarBannerListener extends ListenerBase {
    public final ScarBannerAd bannerAd;
    public final com.unity3d.scar.adapter.common.e_2 handler;

    public final AdEventForwarder adEventListener = new AdEventForwarder(this, 4);

    public ScarBannerListener(final ScarBannerAdHandler handler, ScarBannerAd bannerAd) {
        super(2);
        this.handler = handler;
        this.bannerAd = bannerAd;
    }
}
