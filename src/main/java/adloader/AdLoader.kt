package adloader

import adcallback.AdLoadCallback
import com.lanbelor.ads.data.ControllerData
import controller.AdController
import controller.AdController2

/**
 * Loader of one request's controller chain, picked by app.util.MultiRoleHandler kind 9 from the
 * load method: [start] begins loading in the loader's order. [controllers] is the chain the loader
 * works on (the given list, or the owning controller's request chain).
 */
abstract class AdLoader(
    @JvmField val controller: AdController,
    @JvmField val listener: AdLoadCallback,
    @JvmField val callback: AdLoadCallback,
    @JvmField val data: ControllerData,
    @JvmField val controllers: List<AdController2>
) {

    /** Set once [start] ran; a loader starts once. */
    @JvmField
    var started = false

    /** Index of the next controller [loadNext] loads. */
    @JvmField
    var nextIndex = 0

    fun start() {
        if (started) {
            return
        }
        started = true
        load()
    }

    /** Loads the next controller of the chain; false when the chain is used up. */
    fun loadNext(): Boolean {
        if (nextIndex >= controllers.size) {
            return false
        }
        controllers[nextIndex++].loadAd()
        return true
    }

    /** Loads every controller of the chain at once. */
    fun loadAll() {
        while (loadNext()) {
        }
    }

    /** The loader's order of loading. */
    protected abstract fun load()

    companion object {
        /** The request chain of [controller] (every controller of a chain shares it), or just [controller]. */
        @JvmStatic
        fun chainOf(controller: AdController): List<AdController2> =
            controller.chain?.toList() ?: listOf(controller)
    }
}
