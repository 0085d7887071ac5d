package listdiff

/**
 * Compares two non-null list elements for a diff: whether they are the same item, and whether
 * that item's contents are unchanged.
 */
interface ItemComparator<T> {
    fun areItemsTheSame(oldItem: T, newItem: T): Boolean

    fun areContentsTheSame(oldItem: T, newItem: T): Boolean
}
