package adlogging

import event.AdEvent

/**
 * Reports how long an ad view stayed visible (AdViewWrapper): each report names the ad's
 * platform, placement and step, the visible time in ms and whether it is the final report (the
 * view was detached) or an intermediate one (the app went to the background).
 */
class AdLogger private constructor() {

    fun report(ad: AdEvent, visibleDuration: Long, isFinal: Boolean) {
        AdLogging.instance.log(
            "AdView visible: platform=${ad.platformName()}(${ad.platformId()}), placement=${ad.placementId()}, " +
                "step=${ad.step()}, duration=${visibleDuration}ms, final=$isFinal"
        )
    }

    companion object {
        @JvmStatic
        val instance: AdLogger by lazy { AdLogger() }
    }
}
