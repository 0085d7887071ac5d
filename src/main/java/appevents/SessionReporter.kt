package appevents

import android.util.Log

/** Reports the end of an app session. */
object SessionReporter {
    private const val TAG = "SessionReporter"

    /** Logs that the app left the foreground in [activityName], with the session's length. */
    @JvmStatic
    fun logDeactivation(activityName: String, session: SessionData?, appId: String?) {
        val start = session?.startTime
        val last = session?.lastEventTime
        val length = if (start != null && last != null) last - start else 0L
        Log.d(TAG, "deactivate app=$appId activity=$activityName sessionLength=${length}ms")
    }
}
