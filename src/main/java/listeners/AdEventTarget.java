package listeners;

import app.ads.error.AdError2;
import event.AdEvent;

/**
 * Load listener of the waterfall loaders (app.ads.waterfall): an ad loaded, an ad was shown, or an
 * ad failed to load.
 */
public interface AdEventTarget extends callback.AdEventTarget {

    void onAdLoaded(AdEvent ad);

    void onAdShown(AdEvent ad);

    void onAdFailedToLoad(AdEvent ad, AdError2 error);

    /**
     * The loader (loader.AdSession) reports through callback.AdEventTarget: its start, finish and
     * error are this listener's loaded, shown and failed-to-load (the waterfall's timeout starts on
     * the first and ends on the other two).
     */
    @Override
    default void onStart(AdEvent event) {
        onAdLoaded(event);
    }

    @Override
    default void onFinish(AdEvent event) {
        onAdShown(event);
    }

    @Override
    default void onError(AdEvent event, AdError2 error) {
        onAdFailedToLoad(event, error);
    }
}
