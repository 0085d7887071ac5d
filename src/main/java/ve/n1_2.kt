package ve

import java.util.concurrent.CancellationException
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

/**
 * Handle of a launched coroutine job (countdowns, uploads). It is the wrapped [Job] itself and adds
 * the short calls callers use: [a] cancels, [m] adds a completion handler.
 */
@OptIn(InternalCoroutinesApi::class)
open class n1_2(@JvmField val job: Job) : Job by job {

    /** Cancels the job; a null cause cancels with the default cancellation exception. */
    fun a(cause: CancellationException?) {
        job.cancel(cause)
    }

    /** Runs [handler] once the job completes, fails or is cancelled (with the cause, or null). */
    fun m(handler: (Throwable?) -> Unit): DisposableHandle = job.invokeOnCompletion(handler)

    override fun toString(): String = job.toString()
}
