/*
 * Turns a fetched Facebook bid token into a bid request for the controller and passes it to the
 * callback. An empty token or an ad type outside 1 to 4 passes null instead, and no request is
 * built.
 */
package ad.bidding

import android.text.TextUtils
import com.facebook.biddingkit.gen.FacebookAdBidFormat
import com.lanbelor.ads.AmberAdSdk
import ad.fbbid.BidRequest
import ad.fbbid.BidRequestBuilder
import app.upload.ActionLambda

/**
 * Facebook 竞价token获取后的回调处理
 */
class FacebookBidTokenCallback(
    val callback: ActionLambda,
    val controller: FacebookBidController
) {
    fun onTokenReady(token: String?) {
        if (TextUtils.isEmpty(token)) {
            callback.invoke(null)
            return
        }

        val adType: FacebookAdBidFormat
        when (controller.adConfig.adType) {
            1 -> adType = FacebookAdBidFormat.NATIVE
            2 -> adType = FacebookAdBidFormat.NATIVE_BANNER
            3 -> adType = FacebookAdBidFormat.INTERSTITIAL
            4 -> adType = FacebookAdBidFormat.REWARDED_VIDEO
            else -> {
                callback.invoke(null)
                return
            }
        }

        // In test mode the controller's testAppId is used, but an empty one falls back to appId.
        // Outside test mode, appId is always used.
        val testAppId = if (AmberAdSdk.getInstance().isTestAd) {
            controller.testAppId
        } else {
            null
        }

        val request = BidRequestBuilder(
            if (TextUtils.isEmpty(testAppId)) controller.appId else testAppId,
            controller.resolvePlacementId(),
            adType,
            token
        )
        request.testMode = AmberAdSdk.getInstance().isTestAd
        request.standalone = true

        callback.invoke(BidRequest(request))
    }
}
