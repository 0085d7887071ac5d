package permission

/**
 * Orders pending ports for [PortRegistry]'s snapshot. Kind 0 (the only kind in the tree) orders
 * comparable ports by their natural order; ports that are not comparable keep their relative order
 * (the sort is stable).
 */
class PortComparator(@JvmField val kind: Int) : Comparator<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun compare(first: Any?, second: Any?): Int {
        if (first is Comparable<*> && second != null && first.javaClass == second.javaClass) {
            return (first as Comparable<Any>).compareTo(second)
        }
        return 0
    }
}
