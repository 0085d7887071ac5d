package com.applovin.exoplayer2.g.e

import android.util.Log
import transport.TransportScheduleCallback

/**
 * Callback of several kinds. Kind 10: the schedule callback of FCM's delivery-metrics export
 * (app/context/ImpressionTracker.kt); a failure to store the event is only logged.
 * (Kinds 11 and 14 are used by androidx/core/view/inputmethod/a.kt and app/sync/SyncTask.kt, which
 * are outside the start ring and not written here.)
 */
class n_2(@JvmField val kind: Int) : TransportScheduleCallback {

    override fun onSchedule(error: Exception?) {
        when (kind) {
            10 -> if (error != null) Log.w("FirebaseMessaging", "Failed to schedule the delivery metrics event", error)
            else -> throw IllegalStateException("unknown kind $kind")
        }
    }
}
