package com.lanbelor.ads.avazusdk

/**
 * Process-wide identity of the Landavik ad SDK, set once by the ad SDK's initSDK: device id,
 * advertising id, the limit-ad-tracking flag and the first open time. Click reports read the
 * device id from here.
 */
object LandavikSdk {

    @Volatile
    private var deviceId: String = ""

    @Volatile
    private var adId: String? = null

    @Volatile
    private var limitAdTracking: Boolean = true

    @Volatile
    private var firstOpenTime: Long = 0L

    @JvmStatic
    fun initSdk(deviceId: String?, adId: String?, limitAdTracking: Boolean, firstOpenTime: Long) {
        this.deviceId = deviceId ?: ""
        this.adId = adId
        this.limitAdTracking = limitAdTracking
        this.firstOpenTime = firstOpenTime
    }

    @JvmStatic
    fun getDeviceId(): String = deviceId
}
