package com.lanbelor.ads.utils

/** Init-progress hooks of the ad SDK. */
object InitTracker {

    /** An init callback that also wants to know when its initialisation request starts. */
    interface Listener {
        fun onInitStart()
    }
}
