/*
 * Sends one event to several analytics sinks each time it runs. w0_2.k gets the appsFlyer name and
 * the bundle on every run. The Facebook event, passing amount, is sent only when eventBundle is
 * non-null, using the global context from GlobalConfig.
 */
package events

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.renrafen.lib.config.GlobalConfig
import com.renrafen.lib.statistical.StatisticalManager
import com.renrafen.lib.statistical.facebook.FacebookEvent
import com.google.firebase.sessions.w0_2
import com.lanbelor.ads.utils.AdLog
import util.AdUtils

class AnalyticsEventTask(val adjustEventName: String, val appsFlyerEventName: String, val eventBundle: Bundle?, val amount: Double) : Runnable {


    override fun run() {
        // An empty adjust name also skips the appsFlyer send, even when appsFlyerEventName is set.
        if (!TextUtils.isEmpty(adjustEventName)) {
            AdUtils.log("send adjust Event : $adjustEventName")
            AdLog.logInfo("send Adjust event $adjustEventName")
            StatisticalManager.getInstance().sendAdJustEvent(adjustEventName)
            AdLog.logInfo("send appsFlyer event $appsFlyerEventName")
            StatisticalManager.getInstance().sendAppsFlyerEvent(appsFlyerEventName)
        }

        w0_2.k(appsFlyerEventName, eventBundle, 12)

        val context: Context = GlobalConfig.getInstance().globalContext
        if (eventBundle != null) {
            AdUtils.log("sendEvent2Facebook#eventName:$appsFlyerEventName,bundle:$eventBundle")
            FacebookEvent.getInstance().sendEvent(context, false, appsFlyerEventName, amount, eventBundle)
        }
    }
}
