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

    /** Where the Unity load callbacks (UnityLoadListener) report: the ad's primary listener. */
    public final LoadReporter loadListener = new LoadReporter();

    /** Where the Unity show callbacks (UnityShowListener) report: the request's listener. */
    public final ShowReporter showListener = new ShowReporter();

    /** Reports the ad's load result to its primary listener (the owner controller's load listener). */
    public final class LoadReporter {
        public void onAdLoaded(adcore.AdControllerRegistry ad) {
            primaryListener.notifyLoaded(ad);
        }

        public void onAdFailedToLoad(adcore.AdControllerRegistry ad, AdError2 error) {
            primaryListener.notifyError(ad, error);
        }
    }

    /** Reports the shown ad's start, click, end and show failure to the request's listener (none once released). */
    public final class ShowReporter {
        public void onShowStart(adcore.AdControllerRegistry ad) {
            if (ad.listener != null) {
                ad.listener.onAdShow(ad);
            }
        }

        public void onShowClick(adcore.AdControllerRegistry ad) {
            if (ad.listener != null) {
                ad.listener.onAdClick(ad);
            }
        }

        public void onShowComplete(adcore.AdControllerRegistry ad) {
            if (ad.listener != null) {
                ad.listener.onAdClosed(ad);
            }
        }

        public void onShowFailure(adcore.AdControllerRegistry ad, AdError2 error) {
            if (ad.listener != null) {
                ad.listener.onAdFailedToShow(ad, error);
            }
        }
    }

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
    public boolean isReady() {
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
