/*
 * Wraps a Runnable as a suspend block that runs it and ignores the scope.
 */
package app.voice

import kotlinx.coroutines.CoroutineScope

class RunnableInvokeCoroutine(private val runnable: Runnable) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runnable.run()
    }
}
