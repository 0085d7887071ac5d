package analytics

/**
 * Short names for sending analytics events; every event goes through [EventTracker].
 */
object Analytics {

    /** Sends event [name] with [params] (none when null or empty). */
    @JvmStatic
    fun logEvent(name: String, params: Map<String, String?>?) {
        EventTracker.trackEvent(name, params)
    }

    /** Sends event [name] with [params], logged according to the privacy settings. */
    @JvmStatic
    fun reportEvent(name: String, params: Map<String, String?>?) {
        EventTracker.trackEventChecked(name, params)
    }

    /** Sends event [name] with parameters given as alternating keys and values. */
    @JvmStatic
    fun logEventWithParams(name: String, vararg kv: String) {
        EventTracker.trackPairs(name, *kv)
    }
}
