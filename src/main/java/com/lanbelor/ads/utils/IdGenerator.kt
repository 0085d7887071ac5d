package com.lanbelor.ads.utils

import java.util.concurrent.atomic.AtomicLong

/**
 * Shared id counter of the ad library, and lookup of the ad platform libraries' version codes
 * (int constants such as LIB_AD_FACEBOOK_VERSION_CODE, kept in the library's BuildConfig).
 */
object IdGenerator {

    /** Process-wide counter for request and load ids; callers increment it with compareAndSet. */
    @JvmField
    val counter = AtomicLong(1L)

    /** The same counter, read under this name by the parallel loader. */
    @JvmField
    val sequence: AtomicLong = counter

    private val buildConfigClasses = arrayOf(
        "com.lanbelor.ads.BuildConfig",
        "com.lanbelor.ads.lib.BuildConfig"
    )

    /**
     * Reads the int constant [name] from the ad library's BuildConfig; 0 when no BuildConfig has
     * it (the platform then gets the lowest priority).
     */
    @JvmStatic
    fun getInt(name: String): Int {
        for (className in buildConfigClasses) {
            try {
                val field = Class.forName(className).getField(name)
                return field.getInt(null)
            } catch (e: ReflectiveOperationException) {
                // try the next class
            } catch (e: IllegalArgumentException) {
                // not an int constant
            }
        }
        return 0
    }
}
