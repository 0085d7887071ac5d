@file:JvmName("NullableCompare")

package comparison

/**
 * Infix form of [ComparisonUtilsKt.compareNullable] for Kotlin callers: null sorts before any
 * value, otherwise the natural order.
 */
infix fun <T : Comparable<*>> T?.compareNullable(other: T?): Int = compareValues(this, other)
