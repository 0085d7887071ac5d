package com.google.android.material.internal

/**
 * Padding or insets of a view or box: [c] left (start), [b] top, [e] right (end), [d] bottom;
 * [a] is the kind the creator gave.
 */
class b0_2 {
    @JvmField
    var a: Int

    @JvmField
    var b: Int

    @JvmField
    var c: Int

    @JvmField
    var d: Int

    @JvmField
    var e: Int

    constructor(left: Int, top: Int, right: Int, bottom: Int, kind: Int) {
        a = kind
        c = left
        b = top
        e = right
        d = bottom
    }

    /** A copy of [other]. */
    constructor(other: b0_2) {
        a = other.a
        b = other.b
        c = other.c
        d = other.d
        e = other.e
    }
}
