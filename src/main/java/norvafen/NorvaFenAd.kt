/*
 * Drives one Unity bidding request for an interstitial placement and reports its win or loss back
 * to the bidder. loadAd checks the placement, activity and ad type, then queues an AdTaskRunnable
 * carrying a BidFailureReporter on the Unity adapter's shared init queue. When a bid arrives,
 * BidResultRunnable fills unityBidder, auctionId, bid and the eCPM and calls the bid listeners.
 * notifyWin and notifyLoss then use those fields to send each notice URL at most once. Once a bid
 * has been taken, getEcpm prefers the bid's eCPM over the configured one.
 */
package norvafen

import controller.AdController
import ads.config.AdConfig
import app.ads.error.AdError2
import ads.manager.AdRequestManager
import adtasks.AdTaskRunnable
import launcher.CoroutineLauncher as AdTypeFormat
import app.ads.logging.AdEventLogger
import ads.model.AdTypeNames
import app.ads.callback.BiddingAd
import app.bidding.BiddingSuccessHandler
import com.lanbelor.ads.utils.AdThreadExecutor as BidExecutors
import app.ads2.DebugLog
import com.lanbelor.ads.AmberAdSdk
import com.lanbelor.ads.utils.g_2
import com.unity.biddingkit.bidders.LossCode
import unitybidkit.BidNotifier
import unitybidkit.BidNotifyTask
import unitybidkit.UnityBid
import unitybidkit.UnityBidder
import app.unity.UnityAdapter as UnityAdPlatformCreator

class NorvaFenAd(
    adManager: AdRequestManager,
    adConfig: AdConfig
) : AdController(adManager, adConfig), BiddingAd {

    /**
     * BidResultRunnable sets these for a valid bid; notifyWin and notifyLoss do nothing while
     * auctionId or bid is null.
     */
    var unityBidder: UnityBidder? = null
    var auctionId: String? = null
    var bid: UnityBid? = null
    @Volatile
    var bidPending: Boolean = false
    /**
     * Each flag is set before its notice is sent, so a second notifyWin or notifyLoss call sends
     * nothing, even when the first call found no notifier.
     */
    @Volatile
    var winNotified: Boolean = false
    @Volatile
    var lossNotified: Boolean = false
    /**
     * Filled through addListener; each listener's onBiddingSuccess runs once per valid bid.
     */
    val bidListeners: ArrayList<BiddingSuccessHandler> = ArrayList()

    /** Event logger of this controller (request events such as "_4_bidding"). */
    val tracker: AdEventLogger by lazy { AdEventLogger(this, getActivity()) }

    /** The winning bid's eCPM (bid price / 100); negative until a bid is taken. */
    @Volatile
    private var bidEcpm: Double = -1.0

    /** The bid's eCPM once a bid is taken, else the placement's configured eCPM. */
    override fun getEcpm(): Double = if (bidEcpm >= 0.0) bidEcpm else super.getEcpm()

    /**
     * Any value of zero or more makes getEcpm, currentEcpm and bidPrice return it instead of the
     * configured eCPM.
     */
    fun setEcpm(value: Double) {
        bidEcpm = value
    }

    /** The eCPM the loaded ad is priced with. */
    fun currentEcpm(): Double = getEcpm()

    /**
     * Returns the same value as getEcpm, so the auction sees the bid eCPM once it is set.
     */
    override fun bidPrice(): Double = getEcpm()

    override fun addListener(bl: BiddingSuccessHandler) {
        bidListeners.add(bl)
    }

    override fun loadAd() {

        // These checks run in order, and each failure ends loading with one callback. Only ad type
        // 3 passes the last check, which is the only type BidResultRunnable loads.
        if (placementId.isNullOrEmpty()) {
            g_2.e(AdTypeNames.typeName(adTypeId) + " " + AdTypeFormat.platformName(platformId) + " placementId is null.")
            loadListener.onAdLoadFailure(this, AdError2.create(this, "placementId is null"))
            return
        }
        // activity is null
        if (getActivity() == null) {
            loadListener.onAdLoadFailure(this, AdError2.create(this, "activity is null"))
            return
        }

        if (!listOf(3).contains(adConfig.adType)) {
            loadListener.onAdLoadFailure(
                this,
                AdError2.create(this, "Don't support AdTypeId:" + adConfig.adType + ".")
            )
            return
        }

        var reporter = BidFailureReporter(this)

        // Request the platform class.
        val platformCreator = AmberAdSdk.getInstance().getAdPlatformCreators()
            .get(50033)
        // The creator registered under this key must be a UnityAdapter; the cast throws otherwise,
        // including when nothing is registered.
        val creator = platformCreator as UnityAdPlatformCreator
        val task = AdTaskRunnable(reporter, this, 1)

        // initState is shared through the adapter class, so the enqueue is made while holding the
        // adapter instance's lock.
        synchronized(creator) {
            UnityAdPlatformCreator.initState.enqueue(task)
        }
    }

    override fun onBidResult(name: String?, value: Double, otherName: String?, otherValue: Double) {
    }

    /**
     * Sends the loss notice for this ad's auction: the notifier stored under auctionId supplies
     * the bid whose lossNoticeUrl template is filled in.
     */
    override fun notifyLoss() {
        val auctionId = this.auctionId
        if (auctionId != null) {
            val bid = this.bid
            if (bid != null && !lossNotified) {
                lossNotified = true
                val unityBidder = this.unityBidder
                if (unityBidder != null) {
                    // The price is divided by 100.0 for the AUCTION_PRICE placeholder, so a bid
                    // price of 250 is sent as 2.5; AUCTION_LOSS always gets the OUTBID code.
                    val price = bid.price
                    val notifier = unityBidder.notifiers.get(auctionId) as BidNotifier?
                    if (notifier != null) {
                        val unityBid = notifier.bid
                        val lossUrlTemplate = unityBid?.lossNoticeUrl
                        val lossUrl =
                            if (unityBid != null && lossUrlTemplate != null) lossUrlTemplate.replace(
                                "\${AUCTION_ID}",
                                unityBid.auctionId
                            ).replace(
                                "\${AUCTION_LOSS}",
                                LossCode.OUTBID.stringValue
                            )
                                .replace(
                                    "\${AUCTION_PRICE}",
                                    "" + price / 100.0
                                ) else ""
                        // An empty URL, from a missing bid or template on the notifier, means no
                        // notice is sent. Otherwise a BidNotifyTask with 0 runs on the shared
                        // executor, where notifyWin passes 1.
                        if (lossUrl.isNotEmpty()) {
                            BidExecutors.INSTANCE.execute(BidNotifyTask(notifier, lossUrl, 0))
                        }
                    } else {
                        DebugLog.logError(
                            "UnityBidder",
                            "Unity Bidder did not get to initialize notifier",
                            Throwable()
                        )
                    }
                }
            }
        }
    }

    /**
     * Works like notifyLoss but uses winNoticeUrl and fills only the AUCTION_ID and AUCTION_PRICE
     * placeholders.
     */
    override fun notifyWin() {
        val auctionId = this.auctionId
        if (auctionId != null) {
            val bid = this.bid
            if (bid != null && !winNotified) {
                winNotified = true
                val unityBidder = this.unityBidder
                if (unityBidder != null) {
                    val price = bid.price
                    val notifier = unityBidder.notifiers.get(auctionId) as BidNotifier?
                    if (notifier != null) {
                        val unityBid = notifier.bid
                        val winUrlTemplate = unityBid?.winNoticeUrl
                        val winUrl =
                            if (unityBid != null && winUrlTemplate != null) winUrlTemplate.replace(
                                "\${AUCTION_ID}",
                                unityBid.auctionId
                            ).replace(
                                "\${AUCTION_PRICE}",
                                "" + price / 100.0
                            ) else ""
                        if (winUrl.isNotEmpty()) {
                            BidExecutors.INSTANCE.execute(BidNotifyTask(notifier, winUrl, 1))
                        }
                    } else {
                        DebugLog.logError(
                            "UnityBidder",
                            "Unity Bidder did not get to initialize notifier",
                            Throwable()
                        )
                    }
                }
            }
        }
    }
}
