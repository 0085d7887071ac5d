/*
 * Wraps one candidate controller so the selector can tell it, at most once, whether to fetch its
 * ad creative. Whichever method is called first sets notified, and the other then does nothing.
 * For an ExtensibleAd not yet marked isBidding, the negative answer reports a load failure to
 * loadListener. The positive answer instead passes any stored bidResult to handleBidResponse.
 */
package app.bidding

import com.google.firebase.sessions.w0_2
import adcore.AdConfig
import controller.AdController2
import app.ads.error.AdError2
import ad.bidding.FacebookBidController
import app.ads.callback.ExtensibleAd

/**
 * 通知可扩展的出价广告是否请求广告创意，只生效一次
 */
class CreativeNotifier(val controller: AdController2) {
    var notified = false
    /**
     * This is null for a controller that is not an ExtensibleAd; both methods then only set
     * notified and return.
     */
    val extController = controller as? ExtensibleAd

    fun notifyNotRequestAdCreative(reason: String) {
        if (notified) return
        notified = true
        if (extController == null) return
        val fbBidder = extController as FacebookBidController
        if (!fbBidder.isBidding) {
            // 不请求创意，直接报错
            fbBidder.isBidding = true
            fbBidder.loadListener.onAdLoadFailure(fbBidder, AdError2.create(fbBidder, "Be notified do not request ad creative"))
        }
        w0_2.g("${(controller as AdConfig).name} NotifyNotRequestAdCreative:$reason")
    }

    fun notifyRequestAdCreative(reason: String) {
        if (notified) return
        notified = true
        if (extController == null) return
        val fbBidder = extController as FacebookBidController
        if (!fbBidder.isBidding) {
            // 有待处理的创意时加载它
            fbBidder.isBidding = true
            val creative = fbBidder.bidResult
            if (creative != null) {
                fbBidder.handleBidResponse(creative)
            }
        }
        w0_2.g("${(controller as AdConfig).name} NotifyRequestAdCreative:$reason")
    }
}
