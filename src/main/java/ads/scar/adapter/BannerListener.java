/*
 * Holds what a banner load needs: the SCAR banner handler, the loader that made it, and an
 * AdEventForwarder built with this listener and 3, which the loader sets on its AdView.
 */
package ads.scar.adapter;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

import ads.listener.AdEventForwarder;

import callback.BaseAdListener;

public final class BannerListener extends BaseAdListener {

    public final ScarBannerLoader loader;
    public final com.unity3d.scar.adapter.common.e_2 handler;

    public final AdEventForwarder adListener = new AdEventForwarder(this, 3);

    public BannerListener(ScarBannerAdHandler handler, ScarBannerLoader loader){
        super(1);
        this.handler = handler;
        this.loader = loader;
    }
}
