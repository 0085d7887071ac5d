package app.coroutine.dispatch

import coroutinecore.ContextElement
import kotlin.coroutines.CoroutineContext

/** Fold step that keeps the first ContextElement found. */
object ContextElementFold :
    (ContextElement?, CoroutineContext.Element) -> ContextElement? {
    /**
     * Once an element is held, later ones are ignored, so the result is the first ContextElement
     * in fold order.
     */
    override fun invoke(
        acc: ContextElement?,
        element: CoroutineContext.Element
    ): ContextElement? = acc ?: (element as? ContextElement)
}
