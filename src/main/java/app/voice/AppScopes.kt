package app.voice

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * The application-wide coroutine scope. It lives as long as the process and runs on the main
 * thread unless a launch names another dispatcher. A failing child neither cancels its siblings
 * (SupervisorJob) nor takes the app down: its exception is logged.
 */
object AppScopes : CoroutineScope {
    private const val TAG = "AppScopes"

    override val coroutineContext: CoroutineContext =
        SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, e ->
            Log.e(TAG, "uncaught exception in app scope", e)
        }

    // Callers reach the same app-wide scope under several names; each is this object.

    val scope: CoroutineScope get() = this

    val appScope: CoroutineScope get() = this

    val global: CoroutineScope get() = this

    val instance: CoroutineScope get() = this
}
