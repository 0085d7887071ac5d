package app.mainthread

import android.os.Handler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Coroutine dispatcher that posts its tasks to [handler] ([MainThreadHandler] builds one for the
 * main looper), so they run on that handler's looper thread.
 */
class HandlerWrapper(val handler: Handler) : CoroutineDispatcher() {

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun toString(): String = "HandlerWrapper(${handler.looper})"
}
