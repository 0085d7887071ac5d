package stats

import android.content.Context
import com.renrafen.lib.statistical.StatisticalManager

/**
 * Reports the ad SDK's own events (ad revenue pingbacks, ad limits) with their parameters to the
 * app's statistics sinks (the default sinks of [StatisticalManager], consent checked there).
 */
class StatsReporter private constructor() {

    /** Sends [eventName] with [params] to the default statistics sinks. */
    fun logEvent(context: Context, eventName: String, params: Map<String, String>?) {
        StatisticalManager.getInstance().sendAllEvent(context, eventName, params)
    }

    /** The same as [logEvent] (the name the ad revenue pingback uses). */
    fun report(context: Context, eventName: String, params: Map<String, String>?) {
        logEvent(context, eventName, params)
    }

    companion object {
        /** The one reporter (Java callers read `StatsReporter.reporter`). */
        @JvmField
        val reporter = StatsReporter()

        /** The same reporter, as Kotlin callers read it. */
        @JvmStatic
        val instance: StatsReporter
            get() = reporter
    }
}
