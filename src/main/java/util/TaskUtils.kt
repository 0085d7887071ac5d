package util

import com.google.common.util.concurrent.Futures
import com.google.firebase.storage.t_2
import java.util.concurrent.Future

/** Helpers for finished tasks and futures. */
object TaskUtils {
    /**
     * The value of a future that is already done, without waiting; its failure is thrown as
     * ExecutionException (Error and RuntimeException causes as themselves where Guava does so).
     */
    @JvmStatic
    fun <V> getDone(future: Future<V>): V = Futures.getDone(future)

    /** The current auth token of a storage request's auth provider; null when it has none. */
    @JvmStatic
    fun authTokenOf(source: t_2.TokenSource?): String? = source?.token()

    /** The current App Check token of a storage request's App Check provider; null when it has none. */
    @JvmStatic
    fun appCheckTokenOf(source: t_2.TokenSource?): String? = source?.token()
}
