package util

import com.google.common.util.concurrent.Futures
import java.util.concurrent.Future

/** Helpers for finished tasks and futures. */
object TaskUtils {
    /**
     * The value of a future that is already done, without waiting; its failure is thrown as
     * ExecutionException (Error and RuntimeException causes as themselves where Guava does so).
     */
    @JvmStatic
    fun <V> getDone(future: Future<V>): V = Futures.getDone(future)
}
