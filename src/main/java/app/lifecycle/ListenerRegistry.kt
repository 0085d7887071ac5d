package app.lifecycle

import java.util.Collections
import java.util.WeakHashMap

/** Process-wide registry of lifecycle-bound listeners; a listener that is done is removed from it. */
class ListenerRegistry
{
    private val listeners: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    fun remove(listener: Any?)
    {
        synchronized(listeners) { listeners.remove(listener) }
    }

    companion object
    {
        @JvmStatic
        val instance = ListenerRegistry()
    }
}
