package app.coroutine.dispatch

import coroutinecore.ContextElement
import kotlin.coroutines.CoroutineContext

/** Fold step: turns an initial 0 into the first ContextElement, and counts further ContextElements. */
object ContextIndexFold : (Any?, CoroutineContext.Element) -> Any? {
    /**
     * Seeding the fold with 0 returns the first ContextElement itself; any other seed counts, with
     * a non-Int accumulator treated as 1.
     */
    override fun invoke(
        acc: Any?,
        element: CoroutineContext.Element
    ): Any? {
        val ce = element as? ContextElement
        return when {
            ce == null -> acc
            else -> {
                val count = (acc as? Int) ?: 1
                // An accumulator of 0 yields the element; 2 becomes 3, and a non-Int value such as
                // an earlier element becomes 2.
                if (count == 0) element else count + 1
            }
        }
    }
}
