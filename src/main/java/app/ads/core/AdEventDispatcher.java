package app.ads.core;

import adcore.AdControllerRegistry;
import app.ads.error.AdError2;

/**
 * The primary listener of one ad: reports the ad's request and load results to the load listener
 * of the controller that owns the ad (read at each call, so it is the controller's current one).
 */
public final class AdEventDispatcher {

    public final AdControllerRegistry owner;

    public AdEventDispatcher(AdControllerRegistry owner) {
        this.owner = owner;
    }

    private ad.delegate.AdEventDispatcher target() {
        return owner.controller.getLoadListener();
    }

    /** The ad's request started. */
    public void notifyStart(AdControllerRegistry ad) {
        target().onAdRequest(ad);
    }

    /** The ad loaded. */
    public void notifyLoaded(AdControllerRegistry ad) {
        target().onAdLoadSuccess(ad);
    }

    /** The ad failed to load. */
    public void notifyError(AdControllerRegistry ad, AdError2 error) {
        target().onAdLoadFailure(ad, error);
    }

    /** The ad failed to load (as {@link #notifyError}). */
    public void reportError(AdControllerRegistry ad, AdError2 error) {
        notifyError(ad, error);
    }

    /** The ad loaded (as {@link #notifyLoaded}). */
    public void onLoadSuccess(AdControllerRegistry ad) {
        notifyLoaded(ad);
    }

    /** The ad failed to load (as {@link #notifyError}). */
    public void onLoadFailure(AdControllerRegistry ad, AdError2 error) {
        notifyError(ad, error);
    }
}
