/*
 * Keeps coroutine context elements in serializable form. When read back, they are summed onto
 * EmptyCoroutineContext, so an empty array yields the empty context.
 */
package coroutines.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class SerializedCoroutineContext(val elements: Array<CoroutineContext>) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 0
    }

    // Rebuilds the combined context from its elements on deserialization.
    private fun readResolve(): Any = elements.fold<CoroutineContext, CoroutineContext>(EmptyCoroutineContext) { acc, element -> acc + element }
}
