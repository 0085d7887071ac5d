package com.google.android.material.internal

import android.view.View
import androidx.core.view.WindowInsetsCompat

/** Window-insets listener that also gets the view's padding from before any insets were applied. */
fun interface a0_2 {
    fun a(view: View, insets: WindowInsetsCompat, initialPadding: b0_2): WindowInsetsCompat
}
