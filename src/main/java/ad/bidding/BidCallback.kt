package ad.bidding

import ad.fbbid.BidResponse
import android.os.Handler
import android.os.Looper
import app.async.ActionRunnable

/**
 * Receives the outcome of a Facebook bid request (made on the ad thread pool, see
 * com.android.billingclient.api.s0_2 kind 21) and hands it to [controller] on the main thread:
 * ActionRunnable kind 12 checks the response (null = no bid) and loads it, kind 11 reports an
 * error.
 */
class BidCallback(@JvmField val controller: FacebookBidController) {

    fun onBidResponse(response: BidResponse?) {
        mainHandler.post(ActionRunnable(12, response, controller))
    }

    fun onBidError(message: String) {
        mainHandler.post(ActionRunnable(11, controller, message))
    }

    private companion object {
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
