package crashreport

import android.util.Log

/** Looks at a crash caught by the crash shield: writes it to the log with its stack trace. */
object CrashAnalyzer {
    @JvmStatic
    fun analyze(e: Throwable?) {
        if (e == null) return
        Log.w("CrashAnalyzer", "crash caught by the crash shield", e)
    }
}
