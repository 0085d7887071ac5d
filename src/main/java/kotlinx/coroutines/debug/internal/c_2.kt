/*
 * Read-only map entry holding key a and value b; setValue always throws
 * UnsupportedOperationException.
 */
package kotlinx.coroutines.debug.internal

class c_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?
) : MutableMap.MutableEntry<Any?, Any?> {

    override val key: Any?
        get() = a

    override val value: Any?
        get() = b

    override fun setValue(newValue: Any?): Any? {
        throw UnsupportedOperationException("not implemented")
    }
}
