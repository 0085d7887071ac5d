/*
 * Holds the given DiffUtil item callback; the companion's lock and nullable I/O executor are
 * shared by every instance, whatever its type argument.
 */
package app.async2

import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

class AsyncDiffHelper<T> (mDiffCallback: DiffUtil.ItemCallback<T>) {

    private var mainThreadExecutor: Executor? = null
    val itemCallback: DiffUtil.ItemCallback<T> = mDiffCallback

    companion object {
        val lock = Any()         // 共享锁
        var ioExecutor: ExecutorService? = null
    }

}
