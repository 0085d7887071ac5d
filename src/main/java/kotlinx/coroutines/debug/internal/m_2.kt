package kotlinx.coroutines.debug.internal

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/**
 * Weak reference to a key of the weak-key table [b]; [a] keeps the key's hash so the slot can be
 * found after the key was collected. Collected keys are enqueued on [queue] when one is given.
 */
class m_2(ref: Any, queue: ReferenceQueue<Any>?) : WeakReference<Any>(ref, queue) {
    @JvmField
    val a: Int = ref.hashCode()
}
