package dispatch

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/** Installs the thread-local values of a coroutine context on the current thread and restores them. */
object ThreadContexts {
    /** What [enter] returns when the context has no thread-local values. */
    @JvmField
    val NO_CHANGE = Any()

    /**
     * Installs every ThreadContextElement of [context] on this thread and returns their old values
     * (for [restore]), or [NO_CHANGE]. [element] is the resume's own context element, unused here.
     */
    @JvmStatic
    fun enter(context: CoroutineContext, element: Any?): Any? {
        val old = ArrayList<Pair<ThreadContextElement<Any?>, Any?>>()
        context.fold(Unit) { _, e ->
            if (e is ThreadContextElement<*>) {
                @Suppress("UNCHECKED_CAST")
                val threadElement = e as ThreadContextElement<Any?>
                old.add(threadElement to threadElement.updateThreadContext(context))
            }
        }
        return if (old.isEmpty()) NO_CHANGE else old
    }

    /** Puts back the values [enter] returned, last installed first. */
    @JvmStatic
    fun restore(context: CoroutineContext, oldValue: Any?) {
        if (oldValue === NO_CHANGE || oldValue !is List<*>) {
            return
        }
        for (i in oldValue.indices.reversed()) {
            @Suppress("UNCHECKED_CAST")
            val entry = oldValue[i] as Pair<ThreadContextElement<Any?>, Any?>
            entry.first.restoreThreadContext(context, entry.second)
        }
    }
}
