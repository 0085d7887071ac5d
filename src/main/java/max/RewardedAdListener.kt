package max

import app.ads.error.AdError2
import app.ads.rewarded.RewardedAdController
import app.context.ImpressionTracker
import ads.applovin.AppLovinAdAdapter
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.google.firebase.sessions.i0_2
import events.Analytics

/**
 * The AppLovin MAX listener of a MAX rewarded ad (a [RewardedAdController] of type 1): the first
 * load result goes to the controller's load listener and tracker, show events to the ad's event
 * listener and tracker (as the AdMob rewarded ad's full-screen callback does), the reward to the
 * load listener.
 */
class RewardedAdListener(@JvmField val ad: RewardedAdController) : MaxRewardedAdListener {

    override fun onAdLoaded(maxAd: MaxAd) {
        if (!ad.loadFinished) {
            // The MAX ad's revenue becomes the ad's price when the owner is the MAX controller.
            (ad.controller as? AppLovinAdAdapter)?.let { i0_2.k(ad, it, maxAd) }
            ad.loadFinished = true
            ad.mAdLoadListener.onAdLoadSuccess(ad)
            ad.mAdTrackListener.onLoaded(ad)
        }
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        if (!ad.loadFinished) {
            ad.loadFinished = true
            ad.mAdLoadListener.onAdLoadFailure(ad, AdError2(ad, error.code, error.message))
        }
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        ad.eventListener.onAdImpression(ad)
        ad.helper.onImpression(ad)
        Analytics.INSTANCE.enqueueEvent(ad)
        ImpressionTracker.trackAdRevenue(ad, maxAd.networkName)
    }

    override fun onAdHidden(maxAd: MaxAd) {
        ad.eventListener.onAdClosed(ad)
    }

    override fun onAdClicked(maxAd: MaxAd) {
        ad.eventListener.onAdClicked(ad)
        ad.helper.onClick(ad)
    }

    override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {
        ad.eventListener.onAdFailed(ad, AdError2(ad, error.code, error.message))
    }

    override fun onUserRewarded(maxAd: MaxAd, reward: MaxReward) {
        // the reward goes to the request's listener, as the AdMob reward callback hands it on
        (ad as adcore.AdControllerRegistry).listener.onUserEarnedReward(ad)
    }
}
