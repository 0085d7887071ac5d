/*
 * Creates an AdBidSelector only when some ExtensibleAd controller supports bidding. It logs, under
 * the first controller's sourceName, whether the win-rate path is used.
 */
package app.bidding

import ad.bidding.FacebookBidController
import controller.AdController2
import controller.AdController as BaseAdController
import com.google.firebase.sessions.w0_2 as i0_2
import app.ads.callback.ExtensibleAd

class WinRateGate(val controllers: List<AdController2>) {

    /**
     * Each ExtensibleAd in controllers must be a FacebookBidController for this cast to succeed.
     */
    val hasFbBidding = controllers.filterIsInstance<ExtensibleAd>().any {
        (it as FacebookBidController).isBiddingSupported()
    }

    val selector = if (hasFbBidding) AdBidSelector(controllers) else null

    /**
     * controllers must be non-empty, and its first element must be a controller.AdController.
     */
    init {
        if (hasFbBidding) {
            (controllers[0] as BaseAdController).run {
               i0_2.g("$sourceName WinRate 优化")
            }
        } else {
            (controllers[0] as BaseAdController).run {
                i0_2.g("$sourceName WinRate 不优化")
            }
        }

    }


}
