/*
 * Receives the Facebook SDK's callbacks for one interstitial and passes them on to that ad. Load
 * outcomes go to the ad's event dispatcher and its adInfo tracker, while clicks, impressions and
 * dismissals go to its interaction listener. An impression also feeds analytics, bid reporting and
 * revenue tracking.
 */
package ad.facebook.interstitial

import ad.bidding.BiddingAnalytics
import app.ads.error.AdError2
import app.context.ImpressionTracker
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener
import events.Analytics

/**
 * Relays interstitial callbacks to the ad. The loaded flag lets only the first of a load or error
 * callback go through.
 */
class FacebookInterstitialListener(val interstitialAd: FacebookInterstitialAd) : InterstitialAdListener {

    /**
     * The SDK's error code and message are wrapped in an AdError2, so the dispatcher receives a
     * failure tied to this ad.
     */
    override fun onError(ad: Ad?, adError: AdError) {
        if (!interstitialAd.loaded) {
            interstitialAd.loaded = true
            interstitialAd.eventDispatcher.onLoadFailed(
                interstitialAd, AdError2(interstitialAd, adError.errorCode, adError.errorMessage)
            )
        }
    }

    /**
     * The dispatcher hears of the load before the tracker does.
     */
    override fun onAdLoaded(ad: Ad?) {
        if (!interstitialAd.loaded) {
            interstitialAd.loaded = true
            interstitialAd.eventDispatcher.onLoaded(interstitialAd)
            interstitialAd.adInfo.onLoaded(interstitialAd)
        }
    }

    /**
     * Clicks are not gated by the loaded flag.
     */
    override fun onAdClicked(ad: Ad?) {
        interstitialAd.interactionListener.onAdClicked(interstitialAd)
        interstitialAd.adInfo.onClicked(interstitialAd)
    }

    /** A logged impression counts as shown. */
    override fun onLoggingImpression(ad: Ad?) {
        interstitialAd.interactionListener.onAdShown(interstitialAd)
        interstitialAd.adInfo.onShown(interstitialAd)
        Analytics.INSTANCE.enqueueEvent(interstitialAd)
        BiddingAnalytics.reportBidShown(interstitialAd)
        ImpressionTracker.trackAdRevenue(interstitialAd)
    }

    /**
     * The show is reported from onLoggingImpression instead, so nothing is done here.
     */
    override fun onInterstitialDisplayed(ad: Ad?) {
    }

    /**
     * The close goes only to the interaction listener and is not passed to adInfo.
     */
    override fun onInterstitialDismissed(ad: Ad?) {
        interstitialAd.interactionListener.onAdClosed(interstitialAd)
    }
}
