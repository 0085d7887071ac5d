package com.lanbelor.ads.utils

import android.content.Context
import adid.AdIdAccess
import com.renrafen.lib.device.DeviceId

/**
 * Identity values the ad SDK caches at start: the Firebase app instance id (also kept in the
 * "lib_firebase_id" preference) and the limit-ad-tracking flag (true until known otherwise).
 */
object DeviceIdentity {

    @JvmField
    @Volatile
    var firebaseId: String? = null

    @JvmField
    @Volatile
    var limitAdTrackingEnabled: Boolean = true

    @JvmStatic
    fun isLimitAdTrackingEnabled(): Boolean = limitAdTrackingEnabled

    /**
     * The advertising id, or null when ad-id access is not allowed or the user limits ad tracking.
     */
    @JvmStatic
    fun getAdId(context: Context): String? {
        if (!AdIdAccess.isAllowed(context)) {
            return null
        }
        if (limitAdTrackingEnabled) {
            return null
        }
        return DeviceId.getDeviceAdID(context)
    }
}
