package com.lanbelor.ads.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands ad SDK events (e.g. 4097: the ad config was updated) to the registered listeners.
 * [dispatch] calls them on the calling thread; callers post to [handler] to deliver on the main
 * thread.
 */
class AdEventDispatcher private constructor() {

    /** One receiver of SDK events. */
    fun interface Listener {
        fun onEvent(event: Int, data: Any?)
    }

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    private val listeners = CopyOnWriteArrayList<Listener>()

    fun addListener(listener: Listener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    fun dispatch(event: Int, data: Any?) {
        for (listener in listeners) {
            listener.onEvent(event, data)
        }
    }

    companion object {
        @JvmField
        val instance = AdEventDispatcher()
    }
}
