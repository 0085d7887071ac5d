package viewtracking

import android.os.SystemClock

/** One view in the visibility tracker: when its tracking started (uptime ms) and who is told. */
class TrackedView(val listener: ImpressionListener) {
    var startTime: Long = SystemClock.uptimeMillis()

    /** Whether the view is visible now (set by who measures it) and at the last check (i0_2 kind 27). */
    var isVisible: Boolean = false
    var wasVisible: Boolean = false
}
