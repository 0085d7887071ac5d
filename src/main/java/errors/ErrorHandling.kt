package errors

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

/** Reports a task's uncaught exception the way coroutines do (the context's handler, else the global one). */
object ErrorHandling {
    @OptIn(InternalCoroutinesApi::class)
    @JvmStatic
    fun handle(context: CoroutineContext, exception: Throwable) {
        handleCoroutineException(context, exception)
    }
}
