package app.events

import android.content.Context
import stats.StatsReporter

/**
 * Sends the ad SDK's own events (the ad loggers' request/filled/click events) with their
 * parameters to the app's statistics sinks, through [StatsReporter].
 */
object EventSender {

    /** Sends [eventName] with [params] (values as text; null entries dropped). */
    fun send(context: Context, eventName: String, params: Map<String, Any?>?) {
        StatsReporter.reporter.log(context, eventName, params)
    }
}
