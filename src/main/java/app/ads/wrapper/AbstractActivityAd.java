package app.ads.wrapper;

import android.app.Activity;

import controller.AdController2;

import adevents.AdLifecycle;

import ads.config.InterstitialConfig;

import app.ads.analytics.AdPlacementInfo;

import adcore.AdControllerRegistry;

public abstract class AbstractActivityAd extends AdControllerRegistry implements AdLifecycle {
    public final AdPlacementInfo helper;
    public volatile boolean shown;

    public AbstractActivityAd(AdController2 controller) {
        super(controller);
        InterstitialConfig config = (InterstitialConfig) this.adConfig;
        helper = new AdPlacementInfo(this.controller.adRequestManager.getContext(), this);
    }

    @Override
    public void onLoad() {
        startLoading();
    }

    public abstract void show(Activity activity);

    /**
     * Starts the ad's load when the SDK runs {@link #onLoad()}. The ads of this base load through
     * their own platform calls, so none of them starts here; a subclass that loads on onLoad
     * overrides it.
     */
    public void startLoading() {
        throw new UnsupportedOperationException("startLoading is not used by " + getClass().getSimpleName());
    }

    /** The context a MAX app-open ad is built with: the request's context. */
    public android.content.Context getAppOpenContext() {
        return controller.adRequestManager.getContext();
    }

    /** The activity a MAX interstitial is built with: the controller's current activity. */
    public Activity getInterstitialContext() {
        return controller.activity();
    }
}
