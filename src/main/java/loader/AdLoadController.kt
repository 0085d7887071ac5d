package loader

import ad.listener.AdEventTarget

/**
 * A request's ad chain as one unit (ads.chain.AdChainController): started, stopped and released
 * together; [getListener] is the load listener its controllers report to.
 */
interface AdLoadController {

    fun startAll()

    fun stopAll()

    fun release()

    fun getListener(): AdEventTarget
}
