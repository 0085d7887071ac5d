package com.facebook.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * The app-wide receiver for measurement-event broadcasts that
 * com.google.common.reflect.z_2.registerAppEventsReceiver registers once on the local broadcast
 * manager. [a_4] is the application context it was created with; [b] holds the registered
 * instance.
 */
class e_2(context: Context) : BroadcastReceiver() {

    @JvmField
    val a_4: Context = context.applicationContext ?: context

    /** The last broadcast received (null before the first one). */
    @JvmField
    var lastEvent: Intent? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        lastEvent = intent
    }

    companion object {
        /** Action of the measurement-event broadcast the receiver listens for. */
        @JvmField
        val c: String = "com.parse.bolts.measurement_event"

        /** The registered receiver, or null before registration. */
        @JvmField
        var b: e_2? = null

        /** The registered receiver, or null before registration. */
        @JvmStatic
        fun a(): e_2? = b
    }
}
