package com.bumptech.glide

/** Converts dp to pixels with the device's display density (see [e_2.s]). */
object Dimens {
    @JvmStatic
    fun dp(value: Int): Int = e_2.s(value)
}
