package render

import android.os.Handler
import android.os.Looper
import app.tasks.DispatchTask
import http.HttpCall
import http.HttpCallback
import http.HttpResponse

/**
 * Hands the outcome of [call] to [callback] on the main thread: a response through DispatchTask
 * kind 24 (which turns it into a failure when the call was canceled meanwhile), a failure through
 * kind 25.
 */
class CallRelay(val call: HttpCall, val callback: HttpCallback) {
    private val handler = Handler(Looper.getMainLooper())

    fun deliver(response: HttpResponse) {
        handler.post(DispatchTask(24, this, response))
    }

    fun fail(error: Throwable?) {
        handler.post(DispatchTask(25, this, error))
    }
}
