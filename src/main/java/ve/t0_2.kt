package ve

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Dispatcher holder: [b] is the I/O dispatcher the app runs its network and disk work on. */
object t0_2 {
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
