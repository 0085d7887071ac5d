/*
 * Wraps an Audience Network rewarded video in the RewardedAdLoader contract. Construction resolves
 * the placement id and creates the ad plus a load-config builder that carries a
 * FacebookRewardedListener. load() adds an optional bid payload to that builder before starting
 * the request and reporting it. The listener then reports results back through this object's
 * loaded flag, dispatchers and adInfo.
 */
package app.ads.facebook

import controller.AdController2
import android.app.Activity
import android.text.TextUtils
import com.facebook.ads.RewardedVideoAd
import com.lanbelor.ads.utils.AdLog
import adutil.AdUtils
import rewarded.RewardedAdLoader
import app.ads.analytics.AdPlacementInfo
import app.ads.analytics.AdStateProvider
import ad.bidding.BiddingAnalytics

class FacebookRewardedAd(
    ownerController: AdController2,
    placementId: String?
) : RewardedAdLoader(ownerController), AdStateProvider {
    val rewardedVideoAd: RewardedVideoAd
    val loadConfigBuilder: RewardedVideoAd.RewardedVideoAdLoadConfigBuilder

    init {
        val tempId: String?
        tempId = AdUtils.resolvePlacementId(this.placementId, placementId, adUnitId)
        rewardedVideoAd = RewardedVideoAd(context, tempId)
        loadConfigBuilder = rewardedVideoAd.buildLoadAdConfig()
        AdLog.logDebug("FBRewardVideoAd initAd placementId = " + this.placementId)
        loadConfigBuilder.withAdListener(FacebookRewardedListener(this))
    }

    /**
     * Ready only while the SDK reports a loaded ad that has not been invalidated.
     */
    override fun isAdAvailable() = rewardedVideoAd.isAdLoaded && !rewardedVideoAd.isAdInvalidated
    override fun getPlacementInfo(): AdPlacementInfo = adInfo
    override fun onDestroy() {
        rewardedVideoAd.destroy()
        super.onRelease()
    }

    override fun showAd(activity: Activity) {
        rewardedVideoAd.show()
    }

    fun load(bidPayload: String?) {
        // A null or empty payload leaves the builder without a bid, so the ad loads without one.
        if (!TextUtils.isEmpty(bidPayload)) {
            loadConfigBuilder.withBid(bidPayload)
        }
        eventDispatcher.onLoadStarted(this)
        BiddingAnalytics.reportBidWin(this)
        rewardedVideoAd.loadAd(loadConfigBuilder.build())
        adInfo.onLoadStarted(this)
    }
}
