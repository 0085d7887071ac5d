package app.state

import java.util.concurrent.CopyOnWriteArrayList

/**
 * App-wide refresh signal: app.bootstrap.ResourceIds kinds 16, 20, 23 and 28 call [refresh];
 * whoever keeps state that must be reloaded then registers a listener.
 */
object AppState {

    private val listeners = CopyOnWriteArrayList<() -> Unit>()

    @JvmStatic
    fun addRefreshListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    @JvmStatic
    fun removeRefreshListener(listener: () -> Unit) {
        listeners.remove(listener)
    }

    /** Tells every registered listener to reload its state. */
    @JvmStatic
    fun refresh() {
        for (listener in listeners) {
            listener()
        }
    }
}
