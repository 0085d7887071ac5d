/*
 * Keeps a fixed-size open-addressing table: d holds key references (m_2, whose get() may yield
 * null) and e holds values, with load counting claimed key slots against the limit c. Put a()
 * probes downward from the hashed slot, reserves load before claiming an empty slot and returns
 * g_2.a when the table is full or a value is frozen. b() freezes each value and copies live
 * entries into a new table sized from f.d(). c() clears the value of a slot whose key is gone and
 * decrements f's count through f_2.b_3.
 */
package kotlinx.coroutines.debug.internal

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray

class b(
    @JvmField val f: f_2,
    @JvmField val a: Int
) {

    @JvmField
    val b: Int = Integer.numberOfLeadingZeros(a) + 1
    @JvmField
    val c: Int = a * 2 / 3
    @JvmField
    val d: AtomicReferenceArray<m_2?> = AtomicReferenceArray(a)
    @JvmField
    val e: AtomicReferenceArray<Any?> = AtomicReferenceArray(a)

    @Volatile
    private var load: Int = 0

    fun a(key: Any, value: Any?, ref: m_2?): Any? {
        // multiplicative hashing: the top bits of the scrambled hash pick the slot
        var index = (key.hashCode() * -1640531527) ushr b
        var reserved = false
        var foundRef = ref
        outer@ while (true) {
            val k = d[index]
            if (k == null) {
                // Absent key with a null value leaves nothing to remove.
                if (value == null) return null
                if (!reserved) {
                    reserved = true
                    while (true) {
                        val load = g.get(this)
                        // A load unit is reserved before an empty slot is taken; at the limit c
                        // the put gives up with g_2.a.
                        if (load >= c) return g_2.a
                        if (g.compareAndSet(this, load, load + 1)) break
                    }
                }
                if (foundRef == null) {
                    foundRef = m_2(key, f.a)
                }
                while (!d.compareAndSet(index, null, foundRef)) {
                    if (d[index] != null) continue@outer
                }
            } else {
                val current = k.get()
                if (key != current) {
                    if (current == null) c(index)
                    // Linear probe downward, wrapping from 0 to a-1.
                    index = (index - 1).takeIf { it >= 0 } ?: (a - 1)
                    continue
                }
                // The key was already present, so the reserved load unit is given back.
                if (reserved) g.decrementAndGet(this)
            }

            var curValue = e[index]

            while (true) {
                // An n_2 value is frozen by a resize, so no write is allowed.
                if (curValue is n_2) return g_2.a
                if (e.compareAndSet(index, curValue, value)) return curValue
                curValue = e[index]
            }
        }
    }

    fun b(): b {
        outer@ while (true) { // outer loop for the whole table
            // Capacity is four times the highest power of two in max(f.d(), 4): a count of 5 gives
            // 4 * 4 = 16.
            val table = kotlinx.coroutines.debug.internal.b(f, Integer.highestOneBit(f.d().coerceAtLeast(4)) * 4)
            for (index in 0 until a) {
                val ref = d[index]
                val key = ref?.get()
                if (ref != null && key == null) c(index)
                var value: Any?
                while (true) { // lock value
                    value = e[index]
                    // Freezing: null becomes g_2.b, true becomes g_2.c and other values are
                    // wrapped in n_2; an n_2 already there is unwrapped and kept.
                    val marked = when (value) {
                        is n_2 -> {
                            value = value.a // value was processed by a concurrent inline resize
                            break
                        }
                        null -> g_2.b
                        true -> g_2.c
                        else -> n_2(value)
                    }
                    if (e.compareAndSet(index, value, marked)) break
                }
                if (key != null && value != null) {
                    if (table.a(key, value, ref) === g_2.a) {
                        // retry whole table if resized while put
                        continue@outer
                    }
                }
            }
            return table
        }
    }

    fun c(index: Int) {
        while (true) {
            // Empty or frozen values are left alone; a failed CAS rereads and retries.
            val value = e[index] ?: return
            if (value is n_2) return
            if (e.compareAndSet(index, value, null)) {
                f_2.b_3.decrementAndGet(f)
                return
            }
        }
    }

    companion object {
        @JvmField
        val g: AtomicIntegerFieldUpdater<b> = AtomicIntegerFieldUpdater.newUpdater(
            b::class.java,
            "load"
        )
    }
}
