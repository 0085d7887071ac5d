package controller;

import android.app.Activity;

import ads.config.AdConfig;
import ads.manager.AdRequestManager;

import java.util.List;

/**
 * Base of one platform's ad controller (the adapter a platform creator builds for one placement of
 * a request): it keeps the request manager and the placement config, and subclasses load the ad.
 */
public abstract class AdController implements AdController2 {

    /** The request this controller loads for. */
    public final AdRequestManager adRequestManager;

    /** The placement config the controller was built from. */
    public final AdConfig adConfig;

    /** Ad type of the placement (1 native, 2 banner, 3 interstitial, 4 rewarded ...). */
    public final int adType;

    /** The app's unit id in the ad SDK config. */
    public final String adUnitId;

    /** The network's placement id. */
    public final String placementId;

    /** The network's placement id, under the name the platform adapters read. */
    public final String mSdkPlacementId;

    /** The network's app id. */
    public final String appId;

    /** Ad type id of the placement, the same number as {@link #adType}. */
    public final int adTypeId;

    /** Name of the ad source this controller loads from. */
    public final String sourceName;

    /** The request chain this controller belongs to; every controller of a chain shares the list. */
    public List<AdController> chain;

    /** Delivers this controller's load events to the session's listeners; set by loader.AdLoader. */
    public ad.delegate.AdEventDispatcher dispatcher;

    /** The request's interaction listener; set by loader.AdLoader. */
    public app.flow.callback.AdInteractionListener callback;

    public AdController(AdRequestManager adRequestManager, AdConfig adConfig) {
        this.adRequestManager = adRequestManager;
        this.adConfig = adConfig;
        this.adType = adConfig.adType;
        this.adUnitId = adConfig.adUnitId;
        this.placementId = adConfig.placementId;
        this.mSdkPlacementId = adConfig.placementId;
        this.appId = adConfig.appId;
        this.adTypeId = adConfig.adType;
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
}
