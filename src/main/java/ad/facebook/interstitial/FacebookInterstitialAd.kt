package ad.facebook.interstitial

import android.app.Activity
import android.text.TextUtils
import ad.bidding.BiddingAnalytics
import adutil.AdUtils
import app.ads.analytics.AdPlacementInfo
import app.ads.analytics.AdStateProvider
import com.facebook.ads.InterstitialAd
import com.lanbelor.ads.utils.AdLog
import controller.AdController2
import rewarded.RewardedAdLoader

/**
 * A Facebook interstitial ad (ad type 3 of the Facebook bid controller), built like
 * [app.ads.facebook.FacebookRewardedAd]: its listener and load config are fixed at construction,
 * so each load reuses the same builder.
 */
class FacebookInterstitialAd(
    ownerController: AdController2,
    placementId: String?
) : RewardedAdLoader(ownerController), AdStateProvider {
    val interstitialAd: InterstitialAd
    val loadConfigBuilder: InterstitialAd.InterstitialAdLoadConfigBuilder

    init {
        val tempId: String? = AdUtils.resolvePlacementId(this.placementId, placementId, adUnitId)
        interstitialAd = InterstitialAd(context, tempId)
        loadConfigBuilder = interstitialAd.buildLoadAdConfig()
        AdLog.logDebug("FBInterstitialAd initAd placementId = " + this.placementId)
        loadConfigBuilder.withAdListener(FacebookInterstitialListener(this))
    }

    /** A loaded ad that has since been invalidated is not available for showing. */
    override fun isAdAvailable() = interstitialAd.isAdLoaded && !interstitialAd.isAdInvalidated

    override fun getPlacementInfo(): AdPlacementInfo = adInfo

    override fun onDestroy() {
        interstitialAd.destroy()
        super.onRelease()
    }

    override fun showAd(activity: Activity) {
        interstitialAd.show()
    }

    /** Loads the ad; a non-empty [bidPayload] loads that bid's creative. */
    fun loadAdWithBid(bidPayload: String?) {
        if (!TextUtils.isEmpty(bidPayload)) {
            loadConfigBuilder.withBid(bidPayload)
        }
        eventDispatcher.onLoadStarted(this)
        BiddingAnalytics.reportBidWin(this)
        interstitialAd.loadAd(loadConfigBuilder.build())
        adInfo.onLoadStarted(this)
    }
}
