package ads.unity;

import android.app.Activity;

import app.ads.wrapper.AbstractActivityAd;
import app.ads.error.AdError2;

import controller.AdController2;

import com.lanbelor.ads.utils.ActivityTracker;
import com.lanbelor.ads.utils.AdLog;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Unity interstitial wrapper; loaded becomes true only through UnityLoadListener.
 */
public final class UnityInterstitialAd extends AbstractActivityAd {

    public boolean loaded = false;

    /** The bid's ad markup a bidding load passes to Unity (null for a waterfall load). */
    public String adMarkup;

    /** Unique id of this ad's load, passed to Unity with the markup. */
    public final String objectId = java.util.UUID.randomUUID().toString();

    /** An ad loaded from a won bid's markup (norvafen/BidResultRunnable.kt). */
    public UnityInterstitialAd(AdController2 controller2, String adMarkup) {
        this(controller2);
        this.adMarkup = adMarkup;
    }

    public UnityInterstitialAd(AdController2 controller2) {
        super(controller2);
        AdLog.logDebug("UnityInterstitialAdinitAd");
        AdLog.logInfo("UnityInterstitialAdplacementId = " + this.placementId);
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void show(Activity activity) {
        // The activity argument is ignored; the ad is shown in the activity held by
        // ActivityHolder.
        final Activity realAct = ActivityTracker.INSTANCE.getCurrentActivity();
        if (realAct != null) {
            IUnityAdsShowListener unityAdsShowListener = new UnityShowListener(this);
            UnityAds.show(realAct, this.placementId, unityAdsShowListener);
        } else {
            // With no current activity, failure is reported through the show listener instead of
            // calling Unity.
            showListener.onShowFailure(this, AdError2.create(this, "RealAd is null."));
        }
    }
}
