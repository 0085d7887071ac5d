package biddingload

import adcallback.AdLoadCallback
import adloader.AdLoader
import com.lanbelor.ads.data.ControllerData
import controller.AdController

/** Bidding load method (11 on the fallback path): every controller of the request chain bids at once. */
class BiddingLoader(
    controller: AdController,
    listener: AdLoadCallback,
    callback: AdLoadCallback,
    data: ControllerData
) : AdLoader(controller, listener, callback, data, chainOf(controller)) {

    override fun load() {
        loadAll()
    }
}
