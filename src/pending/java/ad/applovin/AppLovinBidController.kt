package ad.applovin

import android.text.TextUtils
import com.applovin.biddingkit.applovin.AppLovinBidder
import com.applovin.biddingkit.gen.Bid
import com.lanbelor.ads.AmberAdSdk
import com.lanbelor.ads.utils.AdLog
import app.ads.callback.BiddingAd
import ads.config.AdConfig
import controller.AdController
import app.ads.error.AdError2
import ads.manager.AdRequestManager
import ads.model.AdTypeNames
import ads.applovin.AppLovinAdPlatform
import launcher.CoroutineLauncher as PlatformNames
import app.bidding.BiddingSuccessHandler

class AppLovinBidController(adManager: AdRequestManager, adConfig: AdConfig) :
    AdController(adManager, adConfig), BiddingAd {

    var bidder: AppLovinBidder? = null
    val callbacks = ArrayList<BiddingSuccessHandler>()
    var bidId: String? = null
    var bid: Bid? = null
    var winNotified = false

    override fun addListener(callback: BiddingSuccessHandler) {
        callbacks.add(callback)
    }

    /**
     * Each check below reports a load failure and returns before any bid is requested.
     */
    override fun loadAd() {
        if (TextUtils.isEmpty(placementId)) {
            AdLog.logError("${AdTypeNames.typeName(adTypeId)} ${PlatformNames.platformName(platformId)} placementId is null.", null)
            loadListener.onAdLoadFailure(this, AdError2.create(this, "placementId is null"))
            return
        }
        if (activity == null) {
            loadListener.onAdLoadFailure(this, AdError2.create(this, "activity is null"))
            return
        }
        val typeId = adConfig.adType
        // Only ad type 3 can request an AppLovin bid; any other type fails with its id in the
        // message.
        if (!listOf(3).contains(typeId)) {
            loadListener.onAdLoadFailure(this, AdError2.create(this, "Don't support AdTypeId:$typeId."))
            return
        }
        val bidCallback = BidErrorReporter(this)
        // The cast throws if the creator registered under 50027 is not an AppLovinAdPlatform.
        val platform = AmberAdSdk.getInstance().adPlatformCreators[50027] as AppLovinAdPlatform
        val bidAction = AppLovinBidAction(bidCallback, this, 0)
        // Requests go through the platform's shared notifier while holding the platform instance
        // as the lock.
        synchronized(platform) {
            AppLovinAdPlatform.sharedNotifier.requestBid(bidAction)
        }
    }

    /**
     * Sends the win notice at most once; the flag is set before the checks, so a call made before
     * bidId or bid is stored sends nothing and later calls are ignored too.
     */
    override fun notifyWin() {
        if (!winNotified) {
            winNotified = true
            val id = bidId
            if (id != null) {
                val currentBid = bid
                if (currentBid != null) {
                    bidder?.notifyDisplayWinner(null, WinningBid(currentBid, currentBid.price, currentBid.bidderName), id)
                }
            }
        }
    }

    /**
     * Losses and bid results are not acted on for this controller.
     */
    override fun notifyLoss() { }

    override fun onBidResult(result: String?, price: Double, adUnitId: String?, nurl: Double) { }
}
