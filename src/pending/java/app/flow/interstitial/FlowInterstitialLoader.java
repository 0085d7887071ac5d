/*
 * Loads a flow interstitial without any network fetch. It checks the placement id, then the ad
 * data taken from the config, then connectivity, and the first failure is reported to the load
 * listener and ends the call. If all pass, it builds a controller and sends it the load and loaded
 * events.
 */
package app.flow.interstitial;

import android.text.TextUtils;

import com.lanbelor.ads.data.FlowAdData;
import com.lanbelor.ads.utils.AdLinkUtils;
import com.lanbelor.ads.utils.AdLog;

import ads.config.InterstitialConfig;
import app.ads.error.AdError2;
import ads.manager.AdRequestManager;
import app.ads.wrapper.AbstractAdHolder;

/**
 * Loads FlowInterstitial ads.
 */
public final class FlowInterstitialLoader extends AbstractAdHolder {

    public final FlowAdData adData;

    /**
     * FlowInterstitialLoader constructor
     * @param adRequestManager The {@link AdRequestManager} associated with this loader.
     * @param config The {@link InterstitialConfig} for the interstitial ad.
     */
    public FlowInterstitialLoader(AdRequestManager adRequestManager, InterstitialConfig config) {
        super(adRequestManager, config);

        // The cast is unchecked: non-FlowAdData data throws ClassCastException here, while null
        // passes and is rejected in loadAd.
        this.adData = (FlowAdData) config.adData;
    }

    @Override
    public final void loadAd() {
        if (TextUtils.isEmpty(placementId)) {
            AdLog.logWarning("flow interstitial placementId is null");
            loadListener.onAdError(this, AdError2.create(this, "placementId is null"));
            return;
        }

        if (adData == null) {
            AdLog.logWarning("FlowAdData is null");
            loadListener.onAdError(this, AdError2.create(this, "FlowAdData is null"));
            return;
        }

        if (!AdLinkUtils.isNetworkConnected(ContextHolder.getContext())) {
            AdLog.logWarning("the network is unavailable");
            loadListener.onAdError(this, AdError2.create(this, "the network is unavailable"));
            return;
        }

        // Controller
        FlowInterstitialController controller = new FlowInterstitialController(this, adData);
        // Order matters. Event 2 (load) moves the controller to loading, registers its receiver
        // and calls onAdStart, and only then does event 3 mark it ready and call onAdComplete.
        controller.transitionTo(2);
        controller.transitionTo(3);
    }
}
