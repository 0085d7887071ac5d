/*
 * Checks a bid response and, when it is usable, records it on the requesting NorvaFenAd and starts
 * loading a Unity interstitial from its payload. An invalid bid, a missing activity or an
 * unsupported ad type each ends in one load-failure callback through the ad's listener. Bid
 * listeners are told of success before the activity check, so a success can still be followed by a
 * load failure.
 */
package norvafen

import app.ads.error.AdError2
import com.lanbelor.ads.utils.g_2
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsLoadOptions
import unitybidkit.UnityBid
import unitybidkit.UnityBidder
import ads.unity.UnityInterstitialAd
import ads.unity.UnityLoadListener as UnityInterstitialLoadListener

class BidResultRunnable(
    bidResponseData: UnityBid?,
    val failureReporter: BidFailureReporter,
    val unityBidder: UnityBidder,
    val requestId: String
) : Runnable {
    val bidResponseData: UnityBid?

    init {
        this.bidResponseData = bidResponseData
    }

    override fun run() {
        // A bid is usable only with a non-null response, a price above zero and a non-empty
        // payload; the first check that fails picks the message.
        if (bidResponseData == null || bidResponseData!!.price <= 0.0 || bidResponseData!!.payload.isNullOrEmpty()) {
            if (bidResponseData == null) {
                failureReporter.reportError("unity bid is null")
            } else if (bidResponseData!!.price <= 0.0) {
                failureReporter.reportError("unity bid price is not greater than 0")
            } else if (bidResponseData!!.payload.isNullOrEmpty()) {
                failureReporter.reportError("unity bid payload is null")
            } else {
                failureReporter.reportError("unity bid is invalid")
            }
            return
        }

        // The ad is reached through the reporter, which always holds the requesting
        // NorvaFenAd.
        val ad = failureReporter.ad

        // notifyWin and notifyLoss later read these fields, and auctionId is the key of this
        // request's notifier in the bidder's notifiers map.
        ad.unityBidder = unityBidder
        ad.auctionId = requestId
        ad.bid = bidResponseData
        // Dividing the bid price by 100 gives the eCPM, so a price of 250 becomes 2.5.
        val price = (bidResponseData!!.price / 100)
        ad.ecpm = price

        for (bl in ad.bidListeners) {
            bl.onBiddingSuccess(ad)
        }
        if (ad.getActivity() == null) {
            ad.loadListener.onAdLoadFailure(ad, AdError2.create(ad, "activity is null"))
            return
        }

        val adConfig = ad.adConfig
        when (adConfig.adType) {
            3 -> {
                val interstitialAd = UnityInterstitialAd(ad, bidResponseData!!.payload)

                // currentEcpm returns the bid eCPM once one has been stored through setEcpm, else
                // the configured eCPM.
                interstitialAd.ecpm = ad.currentEcpm()

                val eventListener = interstitialAd.eventListener
                eventListener?.onAdRequest(adConfig.adUnitId, null, null)

                g_2.d("UnityInterstitialAdloadAd")
                interstitialAd.helper.onRequest(interstitialAd)

                eventListener.onLoadStarted(interstitialAd)

                val loadOptions = UnityAdsLoadOptions()
                loadOptions.setAdMarkup(interstitialAd.adMarkup)
                loadOptions.setObjectId(interstitialAd.objectId)

                UnityAds.load(interstitialAd.placementId, loadOptions, UnityInterstitialLoadListener(interstitialAd))
            }
            else -> {
                ad.loadListener.onAdLoadFailure(
                    ad,
                    AdError2.create(
                        ad, "Don't support AdTypeId:" + adConfig.adType + "."
                    )
                )
                return
            }
        }
    }
}
