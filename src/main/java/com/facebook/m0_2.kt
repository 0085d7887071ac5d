package com.facebook

import android.content.Context
import android.content.pm.PackageManager

/** Facebook SDK user setting: whether app events (install, activate, crash reports) are logged automatically. */
object m0_2 {

    /** Log tag. */
    @JvmField
    val a_4: String = "com.facebook.UserSettingsManager"

    /**
     * Whether automatic app event logging is on: a value saved in the SDK user settings wins,
     * then the manifest meta-data "com.facebook.sdk.AutoLogAppEventsEnabled"; on by default.
     */
    @JvmStatic
    fun c(): Boolean {
        val context = t_2.b()
        val prefs = context.getSharedPreferences("com.facebook.sdk.USER_SETTINGS", Context.MODE_PRIVATE)
        if (prefs.contains("auto_event_setup_enabled")) return prefs.getBoolean("auto_event_setup_enabled", true)
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            info.metaData?.getBoolean("com.facebook.sdk.AutoLogAppEventsEnabled", true) ?: true
        } catch (e: PackageManager.NameNotFoundException) {
            true
        }
    }
}
