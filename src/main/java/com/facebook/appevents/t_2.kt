package com.facebook.appevents

import app.imageload.ImageLoader

/**
 * Background task of the suggested-events click handling. Kind 1: a click path matched the
 * predicted event [eventName]; it is processed with the button text and no dense features.
 */
class t_2(
    @JvmField val eventName: String,
    @JvmField val buttonText: String?,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            1 -> ImageLoader.logPredictedEvent(eventName, buttonText, FloatArray(0))
            else -> throw IllegalStateException("unknown kind $kind")
        }
    }
}
