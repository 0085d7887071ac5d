package com.lanbelor.ads.utils

/**
 * Process-wide guard that lets the ad SDK register its app-level activity callbacks only once.
 */
class AppLifecycleRegistrar private constructor() {

    @Volatile
    @JvmField
    var registered: Boolean = false

    companion object {
        @JvmStatic
        val instance: AppLifecycleRegistrar = AppLifecycleRegistrar()
    }
}
