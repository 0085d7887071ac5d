package comparators

import listdiff.ItemComparator

/**
 * Default element comparison: two elements are the same item when they are equal, and their
 * contents are the same when they are equal.
 */
object DefaultItemComparator : ItemComparator<Any> {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
