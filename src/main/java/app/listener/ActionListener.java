package app.listener;

import app.ads.error.AdError2;
import event.AdEvent;

/**
 * What the app hears of one ad request (the SDK's app-facing listener): the ad loaded, was shown,
 * clicked or closed, or the request failed. The listener adapters (listener.*ListenerAdapter) name
 * the callbacks this way.
 */
public interface ActionListener {

    /** The requested ad loaded. */
    void onLoad(AdEvent ad);

    /** The ad was shown (impression). */
    void onShow(AdEvent ad);

    void onClick(AdEvent ad);

    void onClose(AdEvent ad);

    /** The request (or the show) failed. */
    void onError(AdError2 error);

    /** The request failed to load, under the name the request's delegate (ad.delegate.AdListenerDelegate) uses: {@link #onError}. */
    default void onLoad(AdError2 error) {
        onError(error);
    }
}
