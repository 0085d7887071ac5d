package app.flow.callback;

import ads.config.FallbackAdConfig;
import app.ads.error.AdError2;
import event.AdEvent;
import listener.AdListener;
import ads.request.AdRequestEvent;

public interface AdInteractionListener extends AdListener, AdEventTarget {

    void onAdReady(AdEvent advertiser);

    void onAdShowError(AdRequestEvent adRequest, FallbackAdConfig adData);

    void onAdImpression(AdEvent advertiser);

    void onAdClicked(AdEvent advertiser);

    void onAdClosed(AdEvent advertiser);

    void onAdRelease();

    void onAdFailed(AdEvent advertiser, AdError2 error);

    void onAdLoadError(AdRequestEvent adRequest, FallbackAdConfig adData);

    void onAdDestroy();

    /**
     * A request for the unit {@code adUnitId} is about to be sent (its request and config when the
     * caller has them); the load start itself follows through {@link #onLoadStarted}. Listeners
     * that track requests override it.
     */
    default void onAdRequest(String adUnitId, AdRequestEvent adRequest, FallbackAdConfig adData) {
    }

    /** The ad started loading: the same as {@link #onAdStart}. */
    default void onLoadStarted(AdEvent advertiser) {
        onAdStart(advertiser);
    }
}
