package com.google.common.collect

/** A holder of one value; sorting/KeyedComparator.kt (kind 1) orders holders by their values, [a]. */
class o6_2<T>(private val value: T) {

    /** The held value. */
    fun a(): T = value
}
