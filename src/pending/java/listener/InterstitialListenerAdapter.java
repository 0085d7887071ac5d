/*
 * Relays proxy callbacks to an interstitial ad listener. Each event is cast to the interstitial
 * event type, then to the interstitial ad that the listener accepts. The first cast precedes the
 * null check, so a wrong event type throws even when no listener is set. A null listener drops
 * every callback.
 */
package listener;

import event.AdEvent;
import adevent.InterstitialEvent;
import app.listener.ProxyListener;
import app.ads.error.AdError2;
import failure.AdFailure;
import interstitial.InterstitialAd;
import interstitial.InterstitialAdListener;

public final class InterstitialListenerAdapter implements ProxyListener {

    /**
     * May be null; each callback checks it first.
     */
    public final InterstitialAdListener listener;

    public InterstitialListenerAdapter(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onLoad(AdEvent event) {
        InterstitialEvent interstitialEvent = (InterstitialEvent) event;
        if (listener != null) {
            // The ad cast happens only inside the check, after a listener is known to exist.
            listener.onLoad((InterstitialAd) interstitialEvent);
        }
    }

    @Override
    public final void onShow(AdEvent event) {
        InterstitialEvent interstitialEvent = (InterstitialEvent) event;
        if (listener != null) {
            listener.onShow((InterstitialAd) interstitialEvent);
        }
    }

    @Override
    public final void onClose(AdEvent event) {
        InterstitialEvent interstitialEvent = (InterstitialEvent) event;
        if (listener != null) {
            listener.onClose((InterstitialAd) interstitialEvent);
        }
    }

    @Override
    public final void onClick(AdEvent event) {
        InterstitialEvent interstitialEvent = (InterstitialEvent) event;
        if (listener != null) {
            listener.onClick((InterstitialAd) interstitialEvent);
        }
    }

    @Override
    public final void onError(AdError2 error) {
        if (listener != null) {
            // Errors are reduced to their message text.
            listener.onError(error.errorMsg);
        }
    }

    @Override
    public final void onFailure(AdFailure failure) {
        if (listener != null) {
            // Unlike errors, failures pass to the listener as the whole object, unconverted.
            listener.onFailure(failure);
        }
    }

}
