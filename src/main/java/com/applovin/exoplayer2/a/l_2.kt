package com.applovin.exoplayer2.a

import android.database.sqlite.SQLiteDatabase
import eventstore.StoreFunction

/**
 * Store step picked by [kind]; built as `l_2(a, b, kind)`.
 * - kind 1 (datatransport's event-store clean-up, androidx/core/view/inputmethod/a.kt kind 10):
 *   [a] the store, [b] the cutoff time in ms; deletes the events stored before the cutoff and
 *   returns how many were deleted.
 */
class l_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val kind: Int
) : StoreFunction<Any?, Any?> {

    override fun apply(input: Any?): Any? {
        if (kind != 1) {
            throw UnsupportedOperationException("l_2 kind $kind has no work here")
        }
        val db = input as SQLiteDatabase
        return db.delete("events", "timestamp_ms < ?", arrayOf((b as Long).toString()))
    }
}
