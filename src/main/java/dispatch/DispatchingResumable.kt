package dispatch

import coroutine.Resumable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import worker.FailedState
import worker.StateWithCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * A continuation resumed through [dispatcher]: when a dispatch is needed, the resume state is kept
 * in [pendingState] and [run] later resumes [delegate] with it on the dispatcher's thread.
 * [mode] is the resume mode of the pending state (1: cancellable).
 */
class DispatchingResumable(
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val delegate: Continuation<Any?>,
) : Resumable, Runnable {

    @JvmField
    var pendingState: Any? = null

    @JvmField
    var mode: Int = 0

    /** The resume's own thread-context element (none). */
    @JvmField
    var contextElement: Any? = null

    override val context: CoroutineContext
        get() = delegate.context

    override fun resumeWith(result: Result<Any?>) {
        if (dispatcher.isDispatchNeeded(context)) {
            val failure = result.exceptionOrNull()
            pendingState = if (failure == null) result.getOrNull() else FailedState(false, failure)
            mode = 0
            dispatcher.dispatch(context, this)
        } else {
            delegate.resumeWith(result)
        }
    }

    /** Resumes [delegate] with the pending state. */
    override fun run() {
        val state = pendingState
        pendingState = null
        try {
            when (state) {
                is FailedState -> delegate.resumeWith(Result.failure(state.cause))
                is StateWithCallback -> delegate.resumeWith(Result.success(state.value))
                else -> delegate.resumeWith(Result.success(state))
            }
        } catch (error: Throwable) {
            handleFatal(error, null)
        }
    }

    /** The work was cancelled before [state] was delivered: runs its cancellation callback, if any. */
    fun onCancelled(state: Any?, cause: Throwable) {
        if (state is StateWithCallback) {
            state.onCancellation(cause)
        }
    }

    /** An error escaped a resume: goes to the context's exception handler, else the thread's. */
    fun handleFatal(error: Throwable, cause: Throwable?) {
        if (cause != null && cause !== error) {
            error.addSuppressed(cause)
        }
        val handler = context[CoroutineExceptionHandler]
        if (handler != null) {
            handler.handleException(context, error)
        } else {
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler?.uncaughtException(thread, error) ?: throw error
        }
    }
}
