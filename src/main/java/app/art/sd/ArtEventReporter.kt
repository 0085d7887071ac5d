/*
 * Sends the outcome of an art request to the event tracker, but only for kind 0; for any other
 * kind reportStatus does nothing.
 */
package app.art.sd

import analytics.EventTracker
import appdata.AppData
import java.util.Locale

class ArtEventReporter(val kind: Int) : ArtEventCallback {
    val converter = AppData()


    override fun reportStatus(error: String, success: Boolean) {
        when (kind) {
            0 -> {
                // For example, true becomes "TRUE".
                val status = success.toString().uppercase(Locale.US)
                EventTracker.trackPair(
                    "create_character_text2art_received",
                    "status", status,
                    "error", error
                )
            }
        }
    }
}
