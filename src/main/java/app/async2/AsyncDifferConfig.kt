/*
 * Exposes the executor given for background work as a read-only property.
 */
package app.async2

import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor

class AsyncDifferConfig(backgroundThreadExecutor: Executor, diffCallback: DiffUtil.ItemCallback<*>) {

    private val mainThreadExecutor: Executor? = null
    val backgroundExecutor: Executor = backgroundThreadExecutor

}
