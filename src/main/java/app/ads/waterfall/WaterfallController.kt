package app.ads.waterfall

import ad.listener.BaseAdLoader
import ads.chain.AdListenerRouter
import ads.manager.AdRequestManager
import app.bidding.AdLoadObserver
import app.bidding.BiddingLoadStrategy
import controller.AdController2
import com.google.common.reflect.l0_2
import com.lanbelor.ads.data.ControllerData
import listeners.AdEventTarget
import app.flow.callback.AdInteractionListener
import loader.AdLoader
import adcore.AdConfig
import java.util.ArrayList
import java.util.LinkedHashSet

/**
 * Loads its controllers as a waterfall: ids recorded in loadedIds are never loaded twice, and
 * loading stops at the first controller whose priority does not chain on.
 */
class WaterfallController(
    adManager: AdRequestManager,
    loadListener: AdEventTarget,
    interactionListener: AdInteractionListener,
    controllerData: ControllerData,
    val controllers: List<AdController2>
) : AdLoader(adManager, loadListener, interactionListener, controllers) {

    val adLoader: l0_2

    val listenerRouter: AdListenerRouter

    /**
     * A waterfall that reports to the request manager's [dispatcher] in both roles, as
     * AdConfigManager starts a placement's chain.
     */
    constructor(
        adManager: AdRequestManager,
        dispatcher: ad.interaction.AdInteractionListener,
        controllerData: ControllerData,
        controllers: List<AdController2>
    ) : this(adManager, DispatcherListener(dispatcher), DispatcherListener(dispatcher), controllerData, controllers)

    /** The chain loader of this session: the waterfall itself. */
    val loader: WaterfallController
        get() = this

    /**
     * Starts the chain: wires every controller to this waterfall's listeners ([startAll]), then
     * loads them in waterfall order ([stopAll] does the ordered loading).
     */
    fun start() {
        startAll()
        stopAll()
    }

    val pendingAds = ArrayList<AdController2>()

    val loadedIds = LinkedHashSet<Int>()

    init {
        // Load method from ad type: type 3 gives 4, types 1, 2 and 5 give 3, anything else gives
        // 2.
        controllerData.loadMethod = when {
            adManager.adType == 3 -> 4
            listOf(1, 2, 5).contains(adManager.adType) -> 3
            else -> 2
        }

        adLoader = l0_2(adManager, loadListener, interactionListener, controllerData, controllers)

        (adLoader.b as BaseAdLoader).let { loader ->
            if (loader is AdLoadObserver)
                // The bidding strategy is attached only when the inner loader also observes loads.
                loader.onEvent(
                    BiddingLoadStrategy(adLoader.b as BaseAdLoader, adLoader.c as List<AdController2>)
                )
        }

        listenerRouter = AdListenerRouter(this, 2)
    }

    override fun stopAll() {
        // Load in order for as long as each loaded controller chains on to the next one (50003)
        for (controller in controllers) {
            controller as AdConfig
            if (loadedIds.contains(controller.step)) {
                continue
            }
            loadedIds.add(controller.step)
            controller.loadAd()
            if (controller.priority != 50003) {
                break
            }
        }

        // Load the first remaining controller; entries marked 50010 may be passed over
        for (controller in controllers.toList()) {
            controller as AdConfig
            val id = controller.step
            if (loadedIds.contains(id)) {
                continue
            }
            val priority = controller.priority
            val loadMethod = controller.settings.loadMethod
            if (loadMethod == 3) {
                loadedIds.add(id)
                controller.loadAd()
                if (priority == 50010) {
                    continue
                }
            } else if (listOf(1, 2, 5).contains(loadMethod)) {
                if (priority == 50010) {
                    continue
                }
                loadedIds.add(id)
                controller.loadAd()
            } else {
                loadedIds.add(id)
                controller.loadAd()
            }
            break
        }

        // Controllers marked 50025 are always loaded up front and kept as pending
        for (controller in controllers) {
            controller as AdConfig
            if (!loadedIds.contains(controller.step) && controller.priority == 50025) {
                loadedIds.add(controller.step)
                controller.loadAd()
                pendingAds.add(controller)
            }
        }
    }

    override fun release() {
        (adLoader.b as BaseAdLoader).startLoad()
    }

    override fun getListener(): AdEventTarget = listenerRouter

    /**
     * Loads the first unloaded index after `index`, e.g. from 2 with 3 and 4 loaded it tries 5.
     * Nothing happens once the loader is finished or no such index is left in range.
     */
    fun loadFrom(index: Int) {
        val loader = adLoader.b as BaseAdLoader
        if (loader.isFinished) return
        // Find the next index after `index` that is in range and not loaded yet
        var step = 1
        var nextIndex: Int
        while (true) {
            nextIndex = index + step
            // Indexes and controller ids share loadedIds, so this assumes a controller's id equals
            // its position.
            if (nextIndex in 0..<count && !loadedIds.contains(nextIndex)) {
                break
            }
            if (nextIndex !in 0..<count) {
                nextIndex = -1
                break
            }
            step++
        }
        if (nextIndex != -1) {
            loadedIds.add(nextIndex)
            val controller: AdController2? = controllers[nextIndex]
            if (controller != null) {
                controller.loadAd()
                if ((controller as AdConfig).priority == 50003) {
                    // The recursion continues the 50003 chain the same way stopAll does.
                    loadFrom(nextIndex)
                }
            }
        }
    }
}
