/*
 * Turns Audience Network rewarded-video callbacks into calls on the owning FacebookRewardedAd's
 * listeners and tracking. Load success and error share the ad's loaded flag, so only the first of
 * them reaches eventDispatcher. Clicks, impressions, reward completion and close go to
 * interactionListener, and clicks and impressions are also recorded in adInfo.
 */
package app.ads.facebook

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.RewardedVideoAdListener
import app.ads.error.AdError2
import app.context.ImpressionTracker
import events.Analytics
import ad.bidding.BiddingAnalytics

class FacebookRewardedListener(val facebookRewardedAd: FacebookRewardedAd) :
    RewardedVideoAdListener {
    override fun onError(ad: Ad?, adError: AdError) {
        // Skipped once either load callback has set loaded, so an error arriving after a success
        // is never reported as a load failure.
        if (!facebookRewardedAd.loaded) {
            facebookRewardedAd.loaded = true
            facebookRewardedAd.eventDispatcher.onLoadFailed(
                facebookRewardedAd,
                AdError2(
                    facebookRewardedAd,
                    adError.errorCode,
                    adError.errorMessage
                )
            )
        }
    }

    override fun onAdLoaded(ad: Ad?) {
        if (!facebookRewardedAd.loaded) {
            facebookRewardedAd.loaded = true
            facebookRewardedAd.eventDispatcher.onLoaded(facebookRewardedAd)
            facebookRewardedAd.adInfo.onLoaded(facebookRewardedAd)
        }

    }

    override fun onAdClicked(ad: Ad?) {
        facebookRewardedAd.interactionListener.onAdClicked(facebookRewardedAd)
        facebookRewardedAd.adInfo.onClicked(facebookRewardedAd)
    }

    override fun onLoggingImpression(ad: Ad?) {
        // The logged impression is where the ad counts as shown: bidding is told the bid was
        // displayed and revenue is tracked here.
        facebookRewardedAd.interactionListener.onAdShown(facebookRewardedAd)
        facebookRewardedAd.adInfo.onShown(facebookRewardedAd)
        Analytics.INSTANCE.enqueueEvent(facebookRewardedAd)
        BiddingAnalytics.reportBidShown(facebookRewardedAd)
        ImpressionTracker.trackAdRevenue(facebookRewardedAd)
    }

    override fun onRewardedVideoCompleted() {
        facebookRewardedAd.interactionListener.onRewarded(facebookRewardedAd)
    }

    override fun onRewardedVideoClosed() {
        facebookRewardedAd.interactionListener.onAdClosed(facebookRewardedAd)
    }

}
