package com.google.firebase.sessions

import android.os.Bundle
import android.util.Log
import com.facebook.t_2
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Event reporting of the ad module. Events carry a channel mask; bit 4 is Firebase Analytics,
 * the only channel reported from here (other bits are left to their own reporters).
 *
 * An instance only records the [channels] and [variant] it was created with.
 */
class w0_2(@JvmField val channels: Int, @JvmField val variant: Int) {

    companion object {

        private const val TAG = "AdBidding"

        /** Firebase Analytics channel bit. */
        private const val CHANNEL_FIREBASE = 4

        /** Puts [value] under [key] into [bundle]; nothing happens when any of them is null. */
        @JvmStatic
        fun l(bundle: Bundle?, key: String?, value: String?) {
            if (bundle != null && key != null && value != null) bundle.putString(key, value)
        }

        /**
         * Reports [eventName] with [params] on the channels in [channels]. [reserved] is passed as
         * false by every caller and changes nothing.
         */
        @JvmStatic
        fun j(params: Bundle?, eventName: String, channels: Int, reserved: Boolean) {
            k(eventName, params, channels)
        }

        /** Reports [eventName] with [params] (may be null) on the channels in [channels]. */
        @JvmStatic
        fun k(eventName: String?, params: Bundle?, channels: Int) {
            if (eventName.isNullOrEmpty()) return
            if (channels and CHANNEL_FIREBASE != 0) {
                FirebaseAnalytics.getInstance(t_2.b()).logEvent(eventName, params)
            }
        }

        /** Debug log line of the bidding flow. */
        @JvmStatic
        fun g(message: String) {
            Log.d(TAG, message)
        }
    }
}
