package com.bumptech.glide.manager

import android.app.Activity

/** Told of the activity it should attach to (the app's counterpart of Glide's FrameWaiter). */
interface g_2 {
    fun onAttached(activity: Activity)
}
