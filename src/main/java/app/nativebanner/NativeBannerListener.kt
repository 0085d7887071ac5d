/*
 * Forwards SDK callbacks for one FBNativeBannerAd to that banner's listeners and analytics: clicks
 * go to its interaction listener and placementInfo, and impressions go to placementInfo,
 * Analytics, bid-shown reporting and revenue tracking. Media downloads are ignored.
 */
package app.nativebanner

import ad.bidding.BiddingAnalytics
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener
import app.ads.error.AdError2
import events.Analytics
import app.context.ImpressionTracker

internal class NativeBannerListener(val banner: FBNativeBannerAd) : NativeAdListener {

    override fun onAdClicked(ad: Ad) {
        banner.mInteractionListener.onAdClicked(banner)
        banner.placementInfo.onClick(banner)
    }

    override fun onAdLoaded(ad: Ad) {
        if (!banner.isLoaded) {
            banner.isLoaded = true
            banner.eventDispatcher.onAdLoadSuccess(banner)
            banner.placementInfo.onLoaded(banner)
        }
    }

    override fun onError(ad: Ad, adError: AdError) {
        // isLoaded is set on failure too, so only the first of onAdLoaded or onError reports
        // anything.
        if (!banner.isLoaded) {
            banner.isLoaded = true
            banner.eventDispatcher.onAdLoadFailure(banner, AdError2(banner, adError.errorCode, adError.errorMessage))
        }
    }

    override fun onLoggingImpression(ad: Ad) {
        banner.placementInfo.onImpression(banner)

        Analytics.INSTANCE.enqueueEvent(banner)
        BiddingAnalytics.reportBidShown(banner)
        ImpressionTracker.trackAdRevenue(banner)
    }

    override fun onMediaDownloaded(ad: Ad) {
    }
}
