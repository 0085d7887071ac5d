/*
 * Each method passes its arguments, in order, to the EventTracker call for its parameter count;
 * @JvmStatic lets Java code call them as static methods on EventLogger.
 */
package analytics

/**
 * Shortcuts onto [EventTracker] for an event with one, two or three key/value parameters.
 */
object EventLogger {

    @JvmStatic
    fun logEvent(name: String, key: String, value: String) {
        // Keys and values are passed on as given; nothing is checked or changed here.
        EventTracker.trackSingle(name, key, value)
    }

    @JvmStatic
    fun logEventWithTwoParams(name: String, key: String, value: String, key2: String, value2: String) {
        EventTracker.trackPair(name, key, value, key2, value2)
    }

    @JvmStatic
    fun logEventWithThreeParams(
        name: String,
        key: String,
        value: String,
        key2: String,
        value2: String,
        key3: String,
        value3: String,
    ) {
        EventTracker.trackTriple(name, key, value, key2, value2, key3, value3)
    }
}
