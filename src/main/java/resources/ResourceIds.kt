package resources

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Initializers that the ad cache managers hand to `by lazy(...)`. */
object ResourceIds {

    /** Builds the scope for background (IO) work of the interstitial cache. */
    @JvmField
    val ioHandlerProvider: () -> CoroutineScope = { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
}
