package com.facebook

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends one analytics event without parameters to Firebase Analytics; built by the event tracker
 * and run on its executor. [kind] tells which tracker call created it (2: plain event,
 * 3: checked event); both send the same way.
 */
class q_2(
    @JvmField val context: Context,
    @JvmField val eventName: String,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, null)
    }
}
