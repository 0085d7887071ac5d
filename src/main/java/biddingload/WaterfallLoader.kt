package biddingload

import adcallback.AdLoadCallback
import adloader.AdLoader
import com.lanbelor.ads.data.ControllerData
import controller.AdController

/** Fallback of a bidding request: the request chain is loaded as a waterfall, one step at a time. */
class WaterfallLoader(
    controller: AdController,
    listener: AdLoadCallback,
    callback: AdLoadCallback,
    data: ControllerData
) : AdLoader(controller, listener, callback, data, chainOf(controller)) {

    override fun load() {
        loadNext()
    }
}
