package com.facebook.appevents

import android.content.Context
import java.util.UUID

/** App-events helpers: [b] gives this install's anonymous device id. */
object j_2 {
    private const val PREFS = "com.facebook.sdk.appEventPreferences"
    private const val KEY = "anonymousAppDeviceGUID"

    /** The anonymous device id kept in the app-events preferences; made ("XZ" + random UUID) and stored on first use. */
    @JvmStatic
    @Synchronized
    fun b(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        var guid = prefs.getString(KEY, null)
        if (guid == null) {
            guid = "XZ" + UUID.randomUUID().toString()
            prefs.edit().putString(KEY, guid).apply()
        }
        return guid
    }
}
