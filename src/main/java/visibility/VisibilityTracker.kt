package visibility

import android.os.Handler
import android.os.Looper
import android.view.View
import app.tasks.DispatchTask

/**
 * Tracks views for impressions. Each tracked view maps to its entry (the caller's record of when
 * tracking started and who listens); the check (DispatchTask kind 10) runs on the main thread
 * [CHECK_DELAY_MS] after scheduleCheck() and reschedules itself while views remain.
 */
class VisibilityTracker {
    val trackedViews: MutableMap<View, Any> = HashMap()
    private val handler = Handler(Looper.getMainLooper())
    private val checkTask = DispatchTask(this)

    fun addView(view: View, entry: Any) {
        trackedViews[view] = entry
        scheduleCheck()
    }

    fun removeView(view: View) {
        trackedViews.remove(view)
    }

    fun scheduleCheck() {
        handler.removeCallbacks(checkTask)
        handler.postDelayed(checkTask, CHECK_DELAY_MS)
    }

    fun destroy() {
        handler.removeCallbacks(checkTask)
        trackedViews.clear()
    }

    companion object {
        /** Delay between checks; a view counts after 1000 ms, so checks run well within that. */
        const val CHECK_DELAY_MS = 250L
    }
}
