package startup

import com.lanbelor.ads.utils.AdLog

/**
 * Marks the end of the ad SDK's own start-up (initSDK, before the consent request): the first call
 * records the time and logs it; later calls do nothing. [initialized] tells whether it has run.
 */
class AdInitializer private constructor() {

    @Volatile
    var initialized = false
        private set

    @Volatile
    var initializedAt = 0L
        private set

    fun initialize() {
        synchronized(this) {
            if (initialized) return
            initialized = true
            initializedAt = System.currentTimeMillis()
        }
        AdLog.logInfo("AmberAdSdk start-up done; waiting for the consent result")
    }

    companion object {
        @JvmStatic
        val instance: AdInitializer by lazy { AdInitializer() }
    }
}
