/*
 * Sends Facebook bidding analytics events for controllers that belong to a chained ad request.
 * reportBidShown and reportBidWin look up the owning controller and pass it to sendBiddingEvent.
 * That method first checks shouldReportBid and a per-ad-type value from i0_2.i. It then finds the
 * controller's position among the chain's platform 50001 controllers and attaches a lifetime count
 * for each request, which is kept both in recordedBidCounts and in the stored
 * "_recorded_bid_count".
 */
package ad.bidding

import android.os.Bundle
import com.renrafen.lib.config.GlobalConfig
import com.google.firebase.sessions.i0_2
import com.google.firebase.sessions.w0_2
import com.lanbelor.ads.AmberAdSdkImpl
import com.lanbelor.ads.utils.AdLog
import com.lanbelor.ads.utils.NetworkHelper as NetworkUtils
import adcore.AdControllerRegistry
import controller.AdController as BaseAdController
import controller.AdController2
import controller.ChainedAdController
import event.AdEvent
import ads.manager.AdRequestManager
import ad.state.AppState

object BiddingAnalytics {

    /**
     * Maps each request id to the lifetime count assigned to it, so every event of the same
     * request reports the same life_count.
     */
    @JvmField
    val recordedBidCounts = LinkedHashMap<String, Int>()

    @JvmStatic
    fun getBidPrice(controller: AdController2): Double {
        return (controller as ChainedAdController).bidPrice()
    }

    @JvmStatic
    fun shouldReportBid(controller: AdController2): Boolean {
        // While the '_is_fit_user' flag is false, it is rewritten with the SDK's new-user result
        // on every call. Once it is true, this method stops rewriting it and only the controller
        // type decides. Only FacebookBidController instances pass.
        val bidTestEnabled = i0_2.j().getBoolean("_is_fit_user", false)
        if (!bidTestEnabled) {
            val newUserFit = AmberAdSdkImpl.getInnerInstance().isNewUser()
            val editor = i0_2.j().edit()
            editor.putBoolean("_is_fit_user", newUserFit).apply()
            if (!newUserFit) {
                return false
            }
        }
        return controller is FacebookBidController
    }

    @JvmStatic
    fun reportBidShown(ad: AdEvent) {
        val controller = AdControllerRegistry.getOwnerController(ad)
        sendBiddingEvent("lib_fb_bid_imp", "onBidOneShown", controller)
    }

    @JvmStatic
    fun reportBidWin(ad: AdEvent) {
        val controller = AdControllerRegistry.getOwnerController(ad)
        sendBiddingEvent("lib_fb_bid_win", "onBidWin", controller)
    }

    @JvmStatic
    fun sendBiddingEvent(action: String, callback: String, controller: AdController2) {
        if (!shouldReportBid(controller)) return
        AdLog.logConfig("BiddingAnalysis -> $callback: sendEvent = $action", null)
        val abConfigValue = i0_2.i((controller as BaseAdController).adTypeId)
        // A null value for the ad type skips the event entirely. The controller must be both a
        // BaseAdController and a ChainedAdController, or the casts below throw.
        abConfigValue?.let { percentage ->
            val chainController = controller as ChainedAdController
            // 同一链路中 Facebook 平台（50001）的控制器
            val facebookControllers = ArrayList(chainController.ownerControllers.filter {
                (it as BaseAdController).platformId == 50001
            })
            val uniqueIds = ArrayList<String>(facebookControllers.map { (it as BaseAdController).placementId })

            // This is the index among the chain's Facebook placement ids. With ids [A, B, A], the
            // current A gets 0 because indexOf returns the first match. A placement missing from
            // the list sends nothing.
            val currentIndex = uniqueIds.indexOf(chainController.placementId)
            if (currentIndex == -1) return

            val eventParams = Bundle()
            val adConfig = chainController.adConfig
            val manager = chainController.adRequestManager as AdRequestManager

            val adCacheUniqueId = manager.requestId
            // The first event for a request id raises the stored counter by one and caches it, so
            // a stored 5 becomes 6. Later events for the same id reuse 6 without touching storage.
            val recordedCount: Int = synchronized(BiddingPrefs.lock) {
                val currentCount = recordedBidCounts[adCacheUniqueId]
                if (currentCount != null) {
                    currentCount
                } else {
                    val newCount = (i0_2.j().getInt("_recorded_bid_count", 0)) + 1
                    recordedBidCounts[adCacheUniqueId] = newCount
                    val editor = i0_2.j().edit()
                    editor.putInt("_recorded_bid_count", newCount).apply()
                    newCount
                }
            }

            // Request events carry no value field. Every other action reports the price divided by
            // the ad type's value, so a price of 2.0 with a value of 0.5 gives 4.0.
            if (action != "lib_fb_bid_req") {
                val price = getBidPrice(controller)
                val value = price / percentage
                eventParams.putDouble("value", value)
            }

            w0_2.l(eventParams, "placement_id", chainController.placementId)
            // A request id r7 and index 1 give the unique_id "r7-1".
            w0_2.l(eventParams, "unique_id", "$adCacheUniqueId-$currentIndex")
            eventParams.putInt("life_count", recordedCount)
            w0_2.l(eventParams, "unit_id", adConfig.adUnitId)
            w0_2.l(eventParams, "conf_id", adConfig.configId)
            w0_2.l(eventParams, "ad_type", adConfig.adType.toString())
            w0_2.l(eventParams, "app_id", chainController.adConfig.appId)
            w0_2.l(eventParams, "load_method", adConfig.loadMethod.toString())
            w0_2.l(eventParams, "net", NetworkUtils.getNetworkType(GlobalConfig.getInstance().getGlobalContext()))
            w0_2.l(eventParams, "page", AppState.currentPage())
            w0_2.l(eventParams, "scene", manager.adLogger.currentScene())
            w0_2.l(eventParams, "version", AppState.versionName())
            w0_2.j(eventParams, action, 4, false)
        }
    }
}
