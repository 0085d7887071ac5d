/*
 * Walks a b table slot by slot, yielding the function a applied to each key and value. Index b
 * starts at -1; init and each next() advance it past slots with no key, a cleared key or a null
 * value.
 */
package kotlinx.coroutines.debug.internal

class a(
    @JvmField val e: b,
    @JvmField val a: (Any, Any?) -> Any?
) : MutableIterator<Any?> {

    @JvmField
    var b = -1
    lateinit var c: Any
    lateinit var d: Any

    init {
        b()
    }

    fun b() {
        while (true) {
            ++b
            if (b >= e.a) break
            val keyRef = e.d[b] ?: continue
            val k = keyRef.get() ?: continue
            c = k
            val v = e.e[b]
            // Values wrapped in n_2 during a resize are unwrapped here.
            val res = if (v is n_2) v.a else v
            d = res ?: continue
            return
        }
    }

    override fun hasNext(): Boolean = b < e.a

    override fun next(): Any? {
        if (b >= e.a) throw NoSuchElementException()
        val result = a(c, d)
        b()
        return result
    }

    override fun remove() {
        throw UnsupportedOperationException("not implemented")
    }
}
