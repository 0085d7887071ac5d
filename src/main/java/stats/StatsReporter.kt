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

    /** Sends [eventName] with [params] (keys and values as text; null entries dropped). */
    fun log(context: Context, eventName: String, params: Map<*, *>?) {
        val textParams = params?.entries
            ?.filter { it.key != null && it.value != null }
            ?.associate { it.key.toString() to it.value.toString() }
        logEvent(context, eventName, textParams)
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
