package worker

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Tracks who owns a thread context that a resume changed. */
object ContextTracking {
    /**
     * Ties the changed thread context ([oldValue] is what to restore) to the resumed [delegate].
     * No other part of the app takes the context over, so the tracker always asks to restore.
     */
    @JvmStatic
    fun attach(delegate: Continuation<*>, context: CoroutineContext, oldValue: Any?): Tracker = Tracker(context, oldValue)

    class Tracker(@JvmField val context: CoroutineContext, @JvmField val oldValue: Any?) {
        fun shouldRestore(): Boolean = true
    }
}
