package app.ui

/** Converts dp to pixels with the device's display density, rounded to the nearest pixel. */
object Dimens {
    @JvmStatic
    fun dpToPx(dp: Int): Int = com.bumptech.glide.e_2.s(dp)
}
