package cache

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/** The lock of one disk-cache key while it is written, with the number of threads waiting on it. */
class WriteGuard
{
    @JvmField
    val lock: Lock = ReentrantLock()

    @JvmField
    var interestedThreads: Int = 0
}
