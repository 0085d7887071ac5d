/*
 * Wraps a vendor SDK interstitial for an ad controller. The constructor reads the ids held in the
 * inherited wrapper state, logs them, builds the SDK ad with the request manager's context, and
 * registers a MultiRoleHolder built around this wrapper as its listener. show, isReady and release
 * forward to the SDK ad, and release calls finishRelease once the SDK ad is destroyed. Loading is
 * not started here: the caller calls loadAd on the public ad field.
 */
package ads.interstitial.landavik;

import android.app.Activity;

import controller.AdController2;

import app.ads.wrapper.AbstractActivityAd;

import app.core.MultiRoleHolder;

import com.lanbelor.ads.avazusdk.interstitial.InterstitialAd;
import com.lanbelor.ads.utils.AdLog;

public final class LandavikInterstitialAd extends AbstractActivityAd {
    /**
     * Public so the loader can call loadAd directly on the SDK ad right after construction.
     */
    public InterstitialAd ad;
    /** Set once a load success or failure has been reported, so a late second one is dropped. */
    public boolean loadReported;

    public LandavikInterstitialAd(AdController2 adController) {
        super(adController);

        String appId = this.appId;
        String adUnitId = this.adUnitId;
        String sdkAppId = this.config.appId;
        String placementId = this.sdkPlacementId;
        AdLog.d("LandavikInterstitialAd：" + "initAd" + "==>"
                + "ZephyrAppId " + appId + " "
                + "ZephyrAdUnitId " + adUnitId + " "
                + "SdkAppId " + sdkAppId + " "
                + "SdkPlacementId " + placementId
        );

        // The SDK ad gets the wrapper's appId and the placement id; the config appId only appears
        // in the log above.
        ad = new InterstitialAd(controller.adRequestManager.getContext(), appId, placementId);
        ad.setAdListener(new MultiRoleHolder(this, 15));
    }

    @Override
    public final void show(Activity activity) {
        ad.show();
    }

    @Override
    public final boolean isReady() {
        return ad.isLoaded();
    }

    @Override
    public final void release() {
        AdLog.d("LandavikInterstitialAd：" + "destroy");
        ad.destroy();
        // Runs after destroy, so the wrapper's release step finishes only once the SDK ad is torn
        // down.
        finishRelease();
    }
}
