package ad.interaction;

import app.ads.error.AdError2;
import event.AdEvent;

/**
 * Load listener of one ad step: told when the ad is requested, when it loaded and when it failed.
 * The ad SDK's routers (ads.chain.AdListenerRouter, which the ad test module wraps around every load
 * listener) name the same three events {@link ad.listener.AdEventTarget}'s way.
 */
public interface AdEventTarget extends ad.listener.AdEventTarget {

    void onAdRequest(AdEvent ad);

    void onAdLoadSuccess(AdEvent ad);

    void onAdLoadFailure(AdEvent ad, AdError2 error);

    @Override
    default void onAdLoaded(AdEvent ad) {
        onAdRequest(ad);
    }

    @Override
    default void onAdReady(AdEvent ad) {
        onAdLoadSuccess(ad);
    }

    @Override
    default void onAdError(AdEvent ad, AdError2 error) {
        onAdLoadFailure(ad, error);
    }
}
