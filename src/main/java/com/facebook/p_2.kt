package com.facebook

import com.lanbelor.ads.utils.IdGenerator

/** The ad library's own version, as the ad request parameters and the ad analytics report it. */
class p_2 {
    /** The ad library's version code (VERSION_CODE of its BuildConfig) as text; "0" when no BuildConfig has it. */
    fun c(): String = IdGenerator.getInt("VERSION_CODE").toString()

    companion object {
        @JvmField
        val c = p_2()
    }
}
