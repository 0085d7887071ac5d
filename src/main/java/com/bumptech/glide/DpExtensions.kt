package com.bumptech.glide

/** This many dp in pixels, with the device's display density (see [e_2.s]); e.g. `56.dp()`. */
fun Int.dp(): Int = e_2.s(this)
