/*
 * Declares a continuation: its coroutine context plus an untyped resume call.
 */
package coroutines.context

import kotlin.coroutines.CoroutineContext

interface Continuation2<T> {
    val context: CoroutineContext

    fun resumeWith(result: Any?)
}
