package com.applovin.impl.sdk.utils

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.lanbelor.ads.utils.AdLog
import com.lanbelor.ads.utils.DeviceIdentity

/**
 * Background start-up work of the ad SDK on its own thread ([kind] 1: the advertising-id state).
 * Asks Play services whether the user limits ad tracking, keeps the answer in
 * [DeviceIdentity.limitAdTrackingEnabled] and in the "limit_ad_tracking_enabled" preference that
 * the next start reads first. When Play services cannot answer, the cached value stays.
 */
class ContextRunnable(context: Context, private val kind: Int) : Runnable {

    private val context: Context = context.applicationContext ?: context

    override fun run() {
        val info = try {
            // Blocks on Play services, so it runs on this background thread.
            AdvertisingIdClient.getAdvertisingIdInfo(context)
        } catch (e: Exception) {
            AdLog.logDebug("LimitAdTrackingEnabled=>unavailable: ${e.message}")
            null
        } ?: return
        val limited = info.isLimitAdTrackingEnabled
        DeviceIdentity.limitAdTrackingEnabled = limited
        context.getSharedPreferences("AmberAd_Preference", Context.MODE_PRIVATE).edit()
            .putBoolean("limit_ad_tracking_enabled", limited)
            .apply()
        AdLog.logDebug("LimitAdTrackingEnabled=>fetched: $limited")
    }
}
