package com.bumptech.glide

import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.roundToInt

/** This many scale-independent pixels in pixels, for the system display metrics. */
val Int.sp: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, toFloat(), Resources.getSystem().displayMetrics
    ).roundToInt()
