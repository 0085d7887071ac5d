package events

/**
 * The process-wide ad event tracker that MultiFormatEncoder.obtainTracker creates on first use and
 * hands out afterwards ([instance] is null until then).
 */
class EventTracker {

    companion object {
        @JvmStatic
        @Volatile
        var instance: EventTracker? = null
    }
}
