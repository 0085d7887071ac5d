/*
 * Runs one Facebook bidding request for an ad step. loadAd validates the step and starts a
 * bid-token fetch through FacebookAdPlatform, and FacebookBidTokenCallback turns the token into a
 * bid request. handleBidResponse builds the ad object for the configured type, stamps it with the
 * bid price and bid ids, and loads it with the response payload. A win or a loss is reported only
 * once, on a background executor, through BidNotifyTask. Failures go through notifyBidFailure,
 * which adjusts the listeners' bid selectors before telling the load listener.
 */
package ad.bidding

import android.text.TextUtils
import com.google.firebase.sessions.w0_2
import com.lanbelor.ads.AmberAdSdk
import com.lanbelor.ads.utils.AdLog
import adcore.AdControllerRegistry
import app.ads.callback.BiddingAd
import app.ads.callback.ExtensibleAd
import ads.config.AdConfig
import ads.config.BannerConfig
import controller.AdController
import app.ads.error.AdError2
import com.lanbelor.ads.utils.AdThreadExecutor as BidExecutors
import ad.facebook.interstitial.FacebookInterstitialAd
import app.background.FacebookNativeAd
import app.nativebanner.FBNativeBannerAd as FacebookNativeBannerAd
import app.ads.facebook.FacebookRewardedAd
import ad.fbbid.BidResponse
import ads.manager.AdRequestManager
import ads.model.AdTypeNames
import ad.platform.facebook.FacebookAdPlatform
import ad.report.BidReportInfo
import app.upload.ActionLambda
import app.ads.analytics.AdStateProvider
import launcher.CoroutineLauncher as PlatformNames
import app.bidding.BiddingSuccessHandler
import app.bidding.i

class FacebookBidController(adManager: AdRequestManager, adConfig: AdConfig) :
    AdController(adManager, adConfig), BiddingAd, ExtensibleAd {

    /**
     * BidNotifyTask reads this field; while it is null, neither a win nor a loss reaches a
     * notifier.
     */
    var bidResult: BidResponse? = null
    var lossResult: BidResponse? = null
    var bidToken: String? = null
    var bidId: String? = null
    /**
     * -1 means no price. getVirtualPrice treats any value that is not above zero as missing.
     */
    var winPrice = -1.0
    var lossPrice = -1.0
    var isBidding = false

    /** The valid bid's price in dollars (the response's price / 100); -1 until one came back. */
    var bidPrice = -1.0

    /** Told the bid value once a valid bid came back, before the load decision. */
    val bidValueListeners = ArrayList<app.listener.BidValueListener>()

    /** Writes this controller's request steps ("_4_bidding" ...) to the SDK debug log. */
    val logger = StepLogger()

    inner class StepLogger {
        fun log(step: String) {
            AdLog.logDebug("FBBidding $placementId $step")
        }
    }

    /** A bidding controller bids with its bid's price once it has one, else with its eCPM. */
    override fun bidPrice(): Double = if (bidPrice >= 0.0) bidPrice else super.bidPrice()

    /**
     * notifyWin and notifyLoss share this flag, so only the first of them queues a notification
     * and the later call is ignored.
     */
    @Volatile
    var notified = false
    val adManager: AdRequestManager
    val listeners = ArrayList<BiddingSuccessHandler>()

    init {
        this.adManager = adManager
    }

    /** The prefix of this controller's log lines: its ad type and platform names. */
    fun logTag(): String = "${AdTypeNames.typeName(adTypeId)} ${PlatformNames.platformName(platformId)}"

    /** The app id used for bids in test mode; empty falls back to [appId]. */
    val testAppId: String = "" // value not in the tree

    /** The placement id the bid is requested for: the step's placement id. */
    fun resolvePlacementId(): String? = adutil.AdUtils.resolvePlacementId(placementId, null, adUnitId)

    override fun addListener(listener: BiddingSuccessHandler) {
        listeners.add(listener)
    }

    /**
     * The checks run in order, so a step that lacks both ids reports "AppId is null". Every
     * failure goes through notifyBidFailure rather than straight to the load listener.
     */
    override fun loadAd() {
        if (TextUtils.isEmpty(appId)) {
            AdLog.logError("${AdTypeNames.typeName(adTypeId)} ${PlatformNames.platformName(platformId)} appId is null.", null)
            notifyBidFailure("AppId is null")
            return
        }
        if (TextUtils.isEmpty(placementId)) {
            AdLog.logError("${AdTypeNames.typeName(adTypeId)} ${PlatformNames.platformName(platformId)} sdkPlacement is null.", null)
            notifyBidFailure("placementId is null")
            return
        }
        // Only a BannerConfig whose variant is not 1001 is rejected here; configs that are not
        // banners pass this check.
        if (adConfig is BannerConfig && (adConfig as BannerConfig).variant != 1001) {
            notifyBidFailure("Don't support AdTypeId:" + adConfig.adType + ".")
            return
        }
        val tokenCallback = ActionLambda(this, 4)
        val platformCreator = AmberAdSdk.getInstance().adPlatformCreators.get(50001) as FacebookAdPlatform
        val tokenTask = FacebookBidTokenCallback(tokenCallback, this)
        synchronized(platformCreator) {
            FacebookAdPlatform.tokenFetcher.fetchToken(tokenTask)
        }
    }

    override fun notifyWin() {
        if (!notified) {
            notified = true
            AdLog.logDebug("FBBidding notifyWin")
            BidExecutors.INSTANCE.execute(BidNotifyTask(this, BidNotifyTask.NOTIFY_WIN))
        }
    }

    override fun notifyLoss() {
        if (!notified) {
            notified = true
            AdLog.logDebug("FBBidding notifyLoss")
            BidExecutors.INSTANCE.execute(BidNotifyTask(this, BidNotifyTask.NOTIFY_LOSS))
        }
    }

    /**
     * The arguments are stored by position: result goes to bidId, price to winPrice, adUnitId to
     * bidToken and nurl to lossPrice.
     */
    override fun onBidResult(result: String?, price: Double, adUnitId: String?, nurl: Double) {
        bidId = result
        winPrice = price
        bidToken = adUnitId
        lossPrice = nurl
    }

    /**
     * 根据胜出价与失败价估算虚拟价格，两者都无效时返回 -1
     */
    fun getVirtualPrice(): Double {
        // With win 2.0 and loss 1.0 the result is (2.0 + 0.75) / 2 = 1.375. Win 2.0 alone gives
        // 1.0, and loss 1.0 alone gives 2.125. A price of exactly 0 matches no branch, so win 0
        // with loss 1.0 yields -1.
        val virtualPrice = if (winPrice > 0.0 && lossPrice > 0.0) {
            (winPrice + lossPrice * 0.75) / 2.0
        } else if (winPrice > 0.0 && lossPrice < 0.0) {
            winPrice * 0.5
        } else if (winPrice < 0.0 && lossPrice > 0.0) {
            lossPrice * 2.125
        } else {
            -1.0
        }
        AdLog.logDebug("TaiChi_Biding=>mWinPrice:$winPrice,mLossPrice:$lossPrice,virtualPrice:$virtualPrice")
        return virtualPrice
    }

    /**
     * Returns true only for ad type 3 whose originLoadMethod string is "9" or "11" and whose
     * requestType is 7 or 8. For example, "9" with request type 5 returns false.
     */
    fun isBiddingSupported(): Boolean {
        if (adTypeId == 3) {
            val loadMethods = listOf(9, 11).map { it.toString() }
            val config = this.adConfig
            if (loadMethods.contains(config.originLoadMethod) && listOf(7, 8).contains(config.requestType)) {
                return true
            }
            return false
        }
        return false
    }

    fun notifyBidFailure(message: String) {
        for (listener in listeners) {
            val reporter = listener.matcher.statsReporter
            // Only listeners whose reporter has Facebook bidding and passes w0_2.i(this) are
            // affected: their selector loses one eligible bidder and picks the best Facebook
            // bidder again. The load failure below is sent once either way.
            if (reporter.hasFbBidding &&
                w0_2.i(this)) {
                val entry = reporter.selector
                if (entry != null) {
                    w0_2.g("notifyBiddingFailure ${logTag()},$placementId,$message")
                    entry.eligibleCount--
                    entry.pickBestFbBidder()
                }
            }
        }
        loadListener.onAdLoadFailure(this, AdError2.create(this, message))
    }

    fun handleBidResponse(bidResult: BidResponse) {
        val adConfig = this.adConfig
        val bidStatus = bidResult.payload
        val adId = bidResult.placementId
        // Ad types 1 to 4 map to native, native banner, interstitial and rewarded ads. The ecpm
        // and bid info are set before the load call, so the ad carries them when loading starts.
        when (adConfig.adType) {
            1 -> {
                val nativeAd = FacebookNativeAd(this, adId)
                nativeAd.ecpm = bidPrice()
                applyBidInfo(nativeAd)
                nativeAd.loadAd(bidStatus)
            }
            2 -> {
                val bannerAd = FacebookNativeBannerAd(this, adId)
                bannerAd.ecpm = bidPrice()
                applyBidInfo(bannerAd)
                bannerAd.loadAdWithBid(bidStatus)
            }
            3 -> {
                val interstitialAd = FacebookInterstitialAd(this, adId)
                interstitialAd.ecpm = bidPrice()
                applyBidInfo(interstitialAd)
                interstitialAd.loadAdWithBid(bidStatus)
            }
            4 -> {
                val rewardedAd = FacebookRewardedAd(this, adId)
                rewardedAd.ecpm = bidPrice()
                applyBidInfo(rewardedAd)
                rewardedAd.load(bidStatus)
            }
            else -> notifyBidFailure("Don't support AdTypeId:" + adConfig.adType + ".")
        }
    }

    /**
     * The ad must also be an AdStateProvider, or the cast below throws. A null report info or a
     * null placement info only skips its own part.
     */
    fun applyBidInfo(ad: AdControllerRegistry) {
        val adViewHolder = ad.reportInfo()
        val adConfig = this.adConfig
        if (adViewHolder != null) {
            val configId = adConfig.configId
            val bidId = this.bidId
            val bidToken = this.bidToken
            val eventLogger = adViewHolder as BidReportInfo
            eventLogger.bidding = true
            eventLogger.configId = configId
            eventLogger.bidId = bidId
            eventLogger.bidToken = bidToken
        }
        val stateProvider = (ad as AdStateProvider).placementInfo
        if (stateProvider != null) {
            stateProvider.putBidValues(adConfig.configId, bidId, bidToken)
        }
    }
}
