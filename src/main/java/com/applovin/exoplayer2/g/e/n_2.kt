package com.applovin.exoplayer2.g.e

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import eventstore.StoreFunction
import runtime.DeliveryContext
import transport.TransportScheduleCallback

/**
 * Callback of several kinds. Kind 10: the schedule callback of FCM's delivery-metrics export
 * (app/context/ImpressionTracker.kt); a failure to store the event is only logged.
 * (Kinds 11 and 14 are used by androidx/core/view/inputmethod/a.kt and app/sync/SyncTask.kt, which
 * are outside the start ring and not written here.)
 */
class n_2(@JvmField val kind: Int) : TransportScheduleCallback, StoreFunction<Any?, Any?> {

    /**
     * Kind 11 (datatransport's startup rescheduling, androidx/core/view/inputmethod/a.kt): on the
     * event store's database, the distinct transport contexts that still have stored events.
     */
    override fun apply(input: Any?): Any? {
        if (kind != 11) {
            throw UnsupportedOperationException("n_2 kind $kind is not a store function")
        }
        val db = input as SQLiteDatabase
        val contexts = ArrayList<DeliveryContext>()
        db.rawQuery(
            "SELECT distinct t._id, t.backend_name, t.priority FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
            arrayOf<String>()
        ).use { cursor ->
            while (cursor.moveToNext()) {
                contexts.add(DeliveryContext(cursor.getString(1), cursor.getInt(2)))
            }
        }
        return contexts
    }

    override fun onSchedule(error: Exception?) {
        when (kind) {
            10 -> if (error != null) Log.w("FirebaseMessaging", "Failed to schedule the delivery metrics event", error)
            else -> throw IllegalStateException("unknown kind $kind")
        }
    }
}
