package timer

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * A one-shot timeout on the main thread: [start] runs the callback once after the delay unless
 * [cancel] comes first. [what] tags this timer's messages on the main-looper handler, so cancel
 * removes only this timer's pending run.
 */
class ReachTimer(val what: Int) {

    private val handler = Handler(Looper.getMainLooper())

    /** Starts (or restarts) the timer: an earlier pending run is dropped first. */
    fun start(delayMillis: Long, callback: () -> Unit) {
        cancel()
        val message = Message.obtain(handler) { callback() }
        message.what = what
        handler.sendMessageDelayed(message, delayMillis)
    }

    /** Drops the pending run, if any. */
    fun cancel() {
        handler.removeMessages(what)
    }
}
