package com.lanbelor.ads.utils

/** Short names of the ad SDK's log levels (see [AdLog]). */
object g_2 {

    /** Config-level log, with an optional exception. */
    @JvmStatic
    fun a(message: String, e: Exception?) = AdLog.logConfig(message, e)

    /** Error log, with an optional exception. */
    @JvmStatic
    fun b(message: String, e: Exception?) = AdLog.logError(message, e)

    @JvmStatic
    fun c(message: String) = AdLog.logInfo(message)

    @JvmStatic
    fun d(message: String) = AdLog.logDebug(message)

    @JvmStatic
    fun e(message: String) = AdLog.logWarning(message)
}
