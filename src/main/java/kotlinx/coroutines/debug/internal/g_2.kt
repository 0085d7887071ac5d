package kotlinx.coroutines.debug.internal

/**
 * Markers of the weak-key table [b]: [a] tells a writer that the table must grow (or is being
 * resized) and the put must be retried on the new table; [b] and [c] are the frozen forms of a
 * null and a `true` value.
 */
object g_2 {
    private class Symbol(private val name: String) {
        override fun toString(): String = "<$name>"
    }

    @JvmField
    val a: Any = Symbol("REHASH")

    @JvmField
    val b: n_2 = n_2(null)

    @JvmField
    val c: n_2 = n_2(true)
}
