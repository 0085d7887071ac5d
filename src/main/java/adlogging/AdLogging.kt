package adlogging

import com.lanbelor.ads.utils.AdLog

/**
 * The ad SDK's view-time log: [AdLogger] hands it one line per report. Lines that arrive before the
 * SDK start ([start]) are held back and written when it starts; later lines are written at once.
 */
class AdLogging private constructor() {

    private val pending = ArrayList<String>()
    private var started = false

    /** Starts the log (once): writes the lines held back so far. */
    fun start() {
        val lines: List<String>
        synchronized(this) {
            if (started) return
            started = true
            lines = ArrayList(pending)
            pending.clear()
        }
        lines.forEach { AdLog.logInfo(it) }
    }

    fun log(line: String) {
        synchronized(this) {
            if (!started) {
                pending.add(line)
                return
            }
        }
        AdLog.logInfo(line)
    }

    companion object {
        @JvmStatic
        val instance: AdLogging by lazy { AdLogging() }
    }
}
