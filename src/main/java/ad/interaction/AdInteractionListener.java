package ad.interaction;

import ads.config.FallbackAdConfig;
import ads.request.AdRequestEvent;
import app.ads.error.AdError2;
import event.AdEvent;

/**
 * The full listener of an ad request: load events of every step ({@link AdEventTarget}), the shown
 * ad's show, click, reward and close, the request's own progress, and its end. The request manager,
 * its dispatchers, the lifecycle chain and the trackers implement it.
 */
public interface AdInteractionListener extends AdEventTarget {

    void onAdShow(AdEvent ad);

    void onAdClick(AdEvent ad);

    void onAdClosed(AdEvent ad);

    void onUserEarnedReward(AdEvent ad);

    void onAdFailedToShow(AdEvent ad, AdError2 error);

    /** The request is sent out with its config, before the chain starts loading. */
    void onAdRequestSent(AdRequestEvent request, FallbackAdConfig config);

    /** The request was served (or failed before any chain ran). */
    void onAdRequested(AdRequestEvent request, FallbackAdConfig config);

    void onAdDestroyed();

    void onAdError(ad.error.AdErrorEvent error);

    void onAdCleared();

    /** A load chain of the request starts running; only the chain trackers follow it. */
    default void onAdChainRun(ads.common.AdChain chain) {
    }
}
