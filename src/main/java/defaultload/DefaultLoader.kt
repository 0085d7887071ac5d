package defaultload

import adcallback.AdLoadCallback
import adloader.AdLoader
import com.lanbelor.ads.data.ControllerData
import controller.AdController
import controller.AdController2

/** Any other load method: the given chain is loaded one controller at a time, in chain order. */
class DefaultLoader(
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
