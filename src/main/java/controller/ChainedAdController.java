package controller;

import android.app.Activity;

import adcore.AdControllerRegistry;
import ads.manager.AdRequestManager;
import event.AdEvent;

import java.util.List;

/**
 * Base of every platform ad controller: the adapter a platform creator builds for one step (one
 * placement of one platform) of a request. It keeps the request manager and the placement config,
 * carries the step's identity ({@link adcore.AdConfig}) and its price, and subclasses load the ad.
 * {@link AdController} is the form the platform adapters extend.
 */
public abstract class ChainedAdController extends adcore.AdConfig implements AdController2, adsource.AdSource {

    /** The request this controller loads for. */
    public final AdRequestManager adRequestManager;

    /** The placement config the controller was built from. */
    public final ads.config.AdConfig adConfig;

    /** The network's placement id, under the name the platform adapters read. */
    public final String mSdkPlacementId;

    /** Name of the ad source this controller loads from. */
    public final String sourceName;

    /** The request chain this controller belongs to; every controller of a chain shares the list. */
    public List<? extends ChainedAdController> chain;

    /** Delivers this controller's load events to the session's listeners; set by loader.AdLoader. */
    public ad.delegate.AdEventDispatcher dispatcher;

    /** The request's interaction listener; set by loader.AdLoader. */
    public app.flow.callback.AdInteractionListener callback;

    /** The request of this controller's AdMob bidding slot (numbered in chain order); null when the chain does not bid. */
    public ads.request.AdRequestEvent biddingRequest;

    /** Factor the eCPM is weighted with when controllers are ranked (1 unless bidding sets one). */
    public double ecpmRate = 1.0;

    public ChainedAdController(AdRequestManager adRequestManager, ads.config.AdConfig adConfig) {
        super(adConfig);
        this.adRequestManager = adRequestManager;
        this.adConfig = adConfig;
        this.mSdkPlacementId = sdkPlacementId;
        this.sourceName = adConfig.sourceName;
    }

    /** The activity of the request, or null once it is gone (the manager holds it weakly). */
    public final Activity getActivity() {
        return adRequestManager.activityRef.get();
    }

    /** Same as {@link #getActivity()}, under the name the platform adapters call. */
    public final Activity activity() {
        return getActivity();
    }

    /** The placement's configured eCPM (the config's CPM price). */
    public double getEcpm() {
        return adConfig.price;
    }

    /** The eCPM this controller is ranked with. */
    public double getEcpmPrice() {
        return getEcpm();
    }

    /** The price this controller bids with: its eCPM; bidding controllers return their bid. */
    public double bidPrice() {
        return getEcpm();
    }

    /** The weight of the eCPM, the same as {@link #ecpmRate}. */
    public final double getMultiplier() {
        return ecpmRate;
    }

    /** The load listener of this controller: its {@link #dispatcher} (request, load success, load failure). */
    public final ad.delegate.AdEventDispatcher getLoadListener() {
        return dispatcher;
    }

    /** The request's interaction listener, the same as {@link #callback}. */
    public final app.flow.callback.AdInteractionListener getInteractionListener() {
        return callback;
    }

    /** Every controller of this controller's request chain (shares {@link #chain}). */
    public final List<? extends ChainedAdController> getOwnerControllers() {
        return chain;
    }

    /** This controller as an ad event (its identity: platform, placement, unit, step), e.g. to report a chain step. */
    public final AdEvent getEvent() {
        return this;
    }

    /**
     * The ad this controller builds up front, before loading; controllers that build their ad when
     * {@link #loadAd()} runs have none and return null.
     */
    public AdEvent create() {
        return null;
    }

    /**
     * Hook for an ad built by {@link #create()}; controllers that build their ad while loading have
     * nothing to do here.
     */
    public void handleController(AdControllerRegistry ad) {
    }
}
