package app.events

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * App-wide event bus: one LiveData channel per event class. Observers follow their lifecycle
 * owner, and a new observer first receives the last event posted on its channel.
 */
class EventBus {

    private val channels = HashMap<Class<*>, Channel<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> channel(type: Class<T>): Channel<T> = synchronized(channels) {
        channels.getOrPut(type) { Channel<T>() } as Channel<T>
    }

    /** One event class's channel; post delivers on the main thread, from any thread. */
    class Channel<T> : MutableLiveData<T>() {
        fun post(value: T) {
            if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
        }
    }

    companion object {
        private val default = EventBus()

        @JvmStatic
        fun <T> get(type: Class<T>): Channel<T> = default.channel(type)

        @JvmStatic
        fun <T> of(type: Class<T>): Channel<T> = default.channel(type)

        @JvmStatic
        fun <T> publisher(type: Class<T>): Channel<T> = default.channel(type)

        /** Posts event on the channel of its own class. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun post(event: Any) {
            default.channel(event.javaClass as Class<Any>).post(event)
        }
    }
}
