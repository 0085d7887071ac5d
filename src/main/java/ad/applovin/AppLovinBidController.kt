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
import analytics.EventTracker

class AppLovinBidController(adManager: AdRequestManager, adConfig: AdConfig) :
    AdController(adManager, adConfig), BiddingAd {

    var bidder: AppLovinBidder? = null
    val callbacks = ArrayList<BiddingSuccessHandler>()
    var bidId: String? = null
    var bid: Bid? = null
    var winNotified = false

    /** The bid's price as stored by androidx.room.e_2's AppLovin bid branch (bid price / 100). */
    var price = 0.0

    /** Tracks this controller's bidding events (e_2's bid branch tracks each attempt). */
    val eventTracker = BidEventTracker()

    /** The request config an ad loaded from this controller's bid is loaded with. */
    fun loadParams(): AdConfig = adConfig

    /** A bidding controller bids with its bid's stored price once it has a bid. */
    override fun bidPrice(): Double = if (bid != null) price else super.bidPrice()

    /** Sends a bidding event of this controller through the app's [EventTracker]. */
    class BidEventTracker {
        fun track(eventName: String) {
            EventTracker.trackEvent(eventName, null)
        }
    }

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
