package sequentialload

import adcallback.AdLoadCallback
import adloader.AdLoader
import com.lanbelor.ads.data.ControllerData
import controller.AdController
import controller.AdController2

/** Load method 1: loads the chain one controller at a time; [loadNext] moves on after a failure. */
class SequentialLoader(
    controller: AdController,
    listener: AdLoadCallback,
    callback: AdLoadCallback,
    data: ControllerData,
    controllers: List<AdController2>
) : AdLoader(controller, listener, callback, data, controllers) {

    override fun load() {
        loadNext()
    }
}
