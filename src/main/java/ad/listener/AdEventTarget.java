package ad.listener;

import app.ads.error.AdError2;
import event.AdEvent;

/**
 * Load listener of a request's ad chain (ads.chain.AdChainController, AdListenerRouter): an ad
 * loaded, the chain's ad is ready to be shown, or an ad failed.
 */
public interface AdEventTarget {

    void onAdLoaded(AdEvent ad);

    void onAdReady(AdEvent ad);

    void onAdError(AdEvent ad, AdError2 error);
}
