package app.coroutine.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the app's own work runs on.
 */
object AppDispatchers {
    /** Blocking I/O: disk, database and network. */
    val io: CoroutineDispatcher get() = Dispatchers.IO

    /**
     * Work kept off the main thread. It shares the I/O pool, since what runs here (history loads,
     * session resets, sends) mostly waits on the database or the network.
     */
    val background: CoroutineDispatcher get() = Dispatchers.IO
}
