package kotlinx.coroutines.debug.internal

import java.lang.ref.ReferenceQueue
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Concurrent map with weakly referenced keys, kept in an open-addressing table [b] that is
 * replaced by a larger copy when it fills up. An entry disappears once its key is collected. When
 * [weakRefQueue] is set, collected keys are enqueued on [a] and [runWeakRefQueueCleaningLoop]
 * removes their values.
 */
class f_2(weakRefQueue: Boolean = false) {

    /** Number of live entries; changed through [b_3]. */
    @Volatile
    private var size: Int = 0

    /** Queue of collected keys, null when the map was built without one. */
    @JvmField
    val a: ReferenceQueue<Any>? = if (weakRefQueue) ReferenceQueue() else null

    @Volatile
    private var core: b = b(this, 16)

    /** Number of live entries. */
    fun d(): Int = size

    /** The value stored for [key], or null. */
    operator fun get(key: Any): Any? {
        val table = core
        var index = (key.hashCode() * -1640531527) ushr table.b
        while (true) {
            val ref = table.d[index] ?: return null
            if (ref.get() == key) {
                val value = table.e[index]
                return if (value is n_2) value.a else value
            }
            index = (index - 1).takeIf { it >= 0 } ?: (table.a - 1)
        }
    }

    /** Stores [value] for [key] and returns the value stored before, or null. */
    fun put(key: Any, value: Any): Any? = putImpl(key, value)

    /** Removes [key] and returns its value, or null. */
    fun remove(key: Any): Any? = putImpl(key, null)

    @Synchronized
    private fun putImpl(key: Any, value: Any?): Any? {
        while (true) {
            val old = core.a(key, value, null)
            if (old === g_2.a) {
                // The table is full or was frozen by a resize: grow and retry on the copy.
                core = core.b()
                continue
            }
            if (old == null && value != null) b_3.incrementAndGet(this)
            if (old != null && value == null) b_3.decrementAndGet(this)
            return old
        }
    }

    /** Calls [block] with every live key and its value. */
    fun forEach(block: (Any, Any?) -> Unit) {
        val iterator = kotlinx.coroutines.debug.internal.a(core) { key, value -> block(key, value) }
        while (iterator.hasNext()) iterator.next()
    }

    /**
     * Removes the values of collected keys as they arrive on [a]; runs until interrupted. Only for
     * a map built with a queue.
     */
    fun runWeakRefQueueCleaningLoop() {
        val queue = checkNotNull(a) { "Must be created with weakRefQueue = true" }
        try {
            while (true) {
                val ref = queue.remove() as m_2
                removeCleaned(ref)
            }
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
        }
    }

    private fun removeCleaned(ref: m_2) {
        val table = core
        var index = (ref.a * -1640531527) ushr table.b
        while (true) {
            val slotRef = table.d[index] ?: return
            if (slotRef === ref) {
                table.c(index)
                return
            }
            index = (index - 1).takeIf { it >= 0 } ?: (table.a - 1)
        }
    }

    companion object {
        /** Updater of the entry count. */
        @JvmField
        val b_3: AtomicIntegerFieldUpdater<f_2> = AtomicIntegerFieldUpdater.newUpdater(f_2::class.java, "size")
    }
}
