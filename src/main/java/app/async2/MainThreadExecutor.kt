/*
 * Runs each submitted runnable later on the main thread by posting it to a Handler bound to the
 * main looper.
 */
package app.async2

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

internal class MainThreadExecutor(private val mode: Int) : Executor {
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun execute(runnable: Runnable) {
        when (mode) {
            0 -> mainHandler.post(runnable)
            else -> mainHandler.post(runnable)
        }
    }
}
