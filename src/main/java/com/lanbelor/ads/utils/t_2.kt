package com.lanbelor.ads.utils

/**
 * Version-code lookup of the ad platform libraries, as called by the Unity adapter.
 */
object t_2 {
    /** Returns the version code named [name], see [IdGenerator.getInt]. */
    @JvmStatic
    fun a(name: String): Int = IdGenerator.getInt(name)
}
