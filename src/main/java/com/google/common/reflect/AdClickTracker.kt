package com.google.common.reflect

import app.flow.callback.AdInteractionListener
import event.AdEvent
import viewtracker.AdViewHolder

/**
 * Click tracking of one rendered ad: taps on its view are reported as clicks of [ad] to
 * [listener]. [detector] is the tap tracker bound to the view; it is created on the first bind and
 * kept here for later binds.
 */
class AdClickTracker(@JvmField val ad: AdEvent, @JvmField val listener: AdInteractionListener) {
    @JvmField
    var detector: AdViewHolder? = null
}
