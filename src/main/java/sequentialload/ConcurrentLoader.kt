package sequentialload

import adcallback.AdLoadCallback
import adloader.AdLoader
import com.lanbelor.ads.data.ControllerData
import controller.AdController
import controller.AdController2

/** Load method 5: loads every controller of the chain at once. */
class ConcurrentLoader(
    controller: AdController,
    listener: AdLoadCallback,
    callback: AdLoadCallback,
    data: ControllerData,
    controllers: List<AdController2>
) : AdLoader(controller, listener, callback, data, controllers) {

    override fun load() {
        loadAll()
    }
}
