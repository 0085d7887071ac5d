package tracking

import android.os.Handler
import android.os.Looper
import android.view.View
import impression.ImpressionItem
import visibility.PollingEntry
import java.util.WeakHashMap

/**
 * Impression tracking of ad views: [trackedViews] holds each view's impression, [pollingViews] the
 * views a visibility check has reported (see app.core.MultiRoleHolder.onVisibilityChanged). Each poll
 * records the impression of every polled view that was visible and stops tracking that view.
 */
class AdViewHolder {
    @JvmField
    val trackedViews: MutableMap<View, ImpressionItem> = WeakHashMap()

    @JvmField
    val pollingViews: MutableMap<View, PollingEntry> = WeakHashMap()

    private val handler = Handler(Looper.getMainLooper())
    private var pollPending = false
    private val poll = Runnable {
        pollPending = false
        for ((view, entry) in ArrayList(pollingViews.entries)) {
            if (entry.visible) {
                entry.item.recordImpression(view)
                removeView(view)
            }
        }
        if (pollingViews.isNotEmpty()) {
            scheduleNextPoll()
        }
    }

    /** Stops tracking [view]. */
    fun removeView(view: View) {
        trackedViews.remove(view)
        pollingViews.remove(view)
    }

    /** Runs the next poll after [POLL_INTERVAL_MS], unless one is already pending. */
    fun scheduleNextPoll() {
        if (pollPending) return
        pollPending = true
        handler.postDelayed(poll, POLL_INTERVAL_MS)
    }

    companion object {
        const val POLL_INTERVAL_MS = 250L
    }
}
