package com.renrafen.lib.net

import android.content.Context
import android.net.ConnectivityManager

/**
 * Connectivity checks through [ConnectivityManager]. When the state cannot be read (no service or
 * no ACCESS_NETWORK_STATE permission) the network is taken as present, so requests are tried.
 */
object NetUtil {

    @Suppress("DEPRECATION")
    private fun activeInfo(context: Context?): Pair<Boolean, android.net.NetworkInfo?> {
        if (context == null) return false to null
        return try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return false to null
            true to cm.activeNetworkInfo
        } catch (e: SecurityException) {
            false to null
        }
    }

    /** True when the active network is connected and usable. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun isNetAvailable(context: Context?): Boolean {
        val (known, info) = activeInfo(context)
        if (!known) return true
        return info != null && info.isConnected && info.isAvailable
    }

    /** True when there is an active network that is connected or connecting. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun hasNetWork(context: Context?): Boolean {
        val (known, info) = activeInfo(context)
        if (!known) return true
        return info != null && info.isConnectedOrConnecting
    }
}
