/*
 * Read-only list over an enum's constants array, indexed so that each constant sits at its
 * ordinal. Membership and index lookups compare the element with the entry at its ordinal instead
 * of scanning the array. Serialization writes an EnumEntriesSerializationProxy in place of the
 * list.
 */
package app.enumentries

import java.io.Serializable
import kotlin.collections.AbstractList
import kotlin.enums.EnumEntriesSerializationProxy

internal class EnumEntriesList<E: Enum<E>>(val entries: Array<E>): AbstractList<E>(), EnumEntries<E>, Serializable {
    private fun writeReplace(): Any = EnumEntriesSerializationProxy(entries)

    override fun contains(element: E): Boolean {
        // Compares by identity at the element's ordinal; getOrNull gives null for an out-of-range
        // ordinal, so the result is false.
        return entries.getOrNull(element.ordinal) === element
    }

    override val size: Int
        get() = entries.size

    override fun get(index: Int): E {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun indexOf(element: E): Int {
        val key = element.ordinal
        return if (entries.getOrNull(key) === element) key else -1
    }

    /**
     * Each constant appears only once, at its ordinal, so the last index is the same as the first.
     */
    override fun lastIndexOf(element: E): Int {
        return indexOf(element)
    }
}
