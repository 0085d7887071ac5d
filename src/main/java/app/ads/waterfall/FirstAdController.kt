/*
 * Runs a sequential waterfall over the given controllers. stopAll loads only the first one, and
 * getListener wraps the single LoadListenerImpl in a new TimeoutLoadListener on each call, so a
 * failed load moves on to the next controller.
 */
package app.ads.waterfall

import controller.AdController2
import com.lanbelor.ads.data.ControllerData
import listeners.AdEventTarget
import app.flow.callback.AdInteractionListener
import ads.manager.AdRequestManager
import loader.AdLoader

class FirstAdController(
    adManager: AdRequestManager,
    val loadListener: AdEventTarget,
    interactionListener: AdInteractionListener,
    controllerData: ControllerData,
    val controllers: List<AdController2>,
) : AdLoader(adManager, loadListener, interactionListener, controllers) {

    val loadListenerImpl: LoadListenerImpl

    init {
        loadListenerImpl = LoadListenerImpl(this)
    }

    override fun getListener(): AdEventTarget = TimeoutLoadListener(loadListenerImpl)

    override fun stopAll() {
        controllers[0].loadAd()
    }
}
