package app.ads.logging

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import app.ui.isClickTooFast
import io.noties.markwon.core.CoreProps

/**
 * Shared guards: repeated-tap checks for click handlers (one time window per view, see
 * app.ui.isClickTooFast), moving work onto the main thread, and the Markwon render props that the
 * markdown span factories read.
 */
object ClickGuard {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmField val HEADING_LEVEL = CoreProps.HEADING_LEVEL
    @JvmField val LINK_DESTINATION = CoreProps.LINK_DESTINATION
    @JvmField val LIST_ITEM_TYPE = CoreProps.LIST_ITEM_TYPE
    @JvmField val BULLET_LEVEL = CoreProps.BULLET_LIST_ITEM_LEVEL
    @JvmField val ORDERED_NUMBER = CoreProps.ORDERED_LIST_ITEM_NUMBER

    /**
     * True when view was clicked too shortly after its last counted click (the tap is to be
     * dropped); otherwise the click is recorded as counted and false is returned.
     */
    @JvmStatic
    fun isFastClick(view: View): Boolean = view.isClickTooFast()

    @JvmStatic
    fun isDebounced(view: View): Boolean = view.isClickTooFast()

    @JvmStatic
    fun isBlocked(view: View): Boolean = view.isClickTooFast()

    /** Runs block on the main thread: posted to the main looper (callers use it off that thread). */
    @JvmStatic
    fun runOnMainThread(block: () -> Unit) {
        mainHandler.post(block)
    }

    /**
     * A new, empty parameter map for one statistics event (the caller fills in its own keys;
     * shared base parameters are not in the tree, so none are added here).
     */
    @JvmStatic
    fun createEventMap(context: Context): MutableMap<String, String> = HashMap()

    /** Posts task to run on the main thread. */
    @JvmStatic
    fun guard(task: Runnable) {
        mainHandler.post(task)
    }
}
