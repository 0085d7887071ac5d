package app.ads.waterfall

import controller.AdController2
import com.lanbelor.ads.data.ControllerData
import listeners.AdEventTarget
import listeners.AdInteractionListener
import ads.manager.AdRequestManager
import loader.AdLoader

/**
 * Loads only the first controller. Each failure then moves along the chain through
 * LoadListenerImpl.
 */
class FirstAdController(
    adManager: AdRequestManager,
    loadListener: AdEventTarget,
    interactionListener: AdInteractionListener,
    controllerData: ControllerData,
    val controllers: List<AdController2>,
) : AdLoader(adManager, loadListener, interactionListener, controllers) {

    val loadListenerImpl: LoadListenerImpl

    init {
        loadListenerImpl = LoadListenerImpl(this)
    }

    override val listener: AdEventTarget
        get() = TimeoutLoadListener(loadListenerImpl)

    override fun stopAll() {
        controllers[0].loadAd()
    }
}
