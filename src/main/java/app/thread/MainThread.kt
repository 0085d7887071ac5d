package app.thread

import android.os.Handler
import android.os.Looper

/** The main thread's handler, built once and shared. */
object MainThread {
    @get:JvmName("lazyHandler")
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun getHandler(): Handler = handler
}
