/*
 * Holds the shared event controller and routes event sends through w0_2. Its init block runs on
 * first access and registers with FirebaseEvent an always-controller for one click event, then
 * eventController.
 */
package com.lanbelor.ads.utils

import android.os.Bundle

import com.renrafen.lib.statistical.firebase.FirebaseEvent
import com.renrafen.lib.statistical.firebase.extra.EventControllerAlways
import com.google.firebase.sessions.w0_2
import com.renrafen.lib.statistical.firebase.extra.DefaultEventController as EventLogger

object AdStatistics {

    @JvmField
    val eventController: EventLogger = EventLogger()

    init {
        w0_2(12, 0)
        // An EventControllerAlways is registered for the single event "landavik_api_ad_click".
        FirebaseEvent.getInstance().addEventController(
            EventControllerAlways(
                listOf(*
                    arrayOf(
                        "landavik_api_ad_click"
                    )
                )
            )
        )
        FirebaseEvent.getInstance().addEventController(eventController)
    }

    /**
     * Both helpers only forward their arguments to w0_2; sendEvent adds the fixed values 4 and
     * false.
     */
    @JvmStatic
    fun sendEvent(bundle: Bundle?, eventName: String) {
        w0_2.j(bundle, eventName, 4, false)
    }

    @JvmStatic
    fun putStringParam(bundle: Bundle?, key: String?, message: String?) {
        w0_2.l(bundle, key, message)
    }
}
