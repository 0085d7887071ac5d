package app.ads.rewarded

/**
 * Keeps the options of the last AdMob rewarded request, recorded right before the request is
 * built (RewardedAdController.loadAd), so they can be read back with [lastOptions].
 */
class RequestTracker private constructor() {

    /** The options of the last recorded request; null before any, or when it had none. */
    @Volatile
    var lastOptions: Any? = null
        private set

    fun record(options: Any?) {
        lastOptions = options
    }

    companion object {
        @JvmField
        val INSTANCE = RequestTracker()
    }
}
