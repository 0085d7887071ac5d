package scheduling

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import listeners.ViewListener
import viewtracker.AdViewHolder

/**
 * Visibility checks of the views an [AdViewHolder] tracks: each check tells every tracked
 * [ViewListener] whether its view is on screen (shown and at least partly inside the window), then
 * checks again after the same delay while the holder still tracks views.
 */
class VisibilityChecker(private val holder: AdViewHolder) {
    private val handler = Handler(Looper.getMainLooper())
    private val rect = Rect()
    private var delayMs = 0L
    private val check = Runnable { checkNow() }

    /** Starts (or restarts) the checks: the first one runs [delayMs] after this call, for [view] and every other tracked view. */
    fun schedule(view: View, delayMs: Long) {
        this.delayMs = delayMs
        handler.removeCallbacks(check)
        handler.postDelayed(check, delayMs)
    }

    private fun checkNow() {
        if (holder.listeners.isEmpty()) {
            return
        }
        for ((view, listener) in ArrayList(holder.listeners.entries)) {
            if (listener is ViewListener) {
                listener.onVisibilityChanged(view.isShown && view.getGlobalVisibleRect(rect))
            }
        }
        handler.postDelayed(check, delayMs)
    }
}
