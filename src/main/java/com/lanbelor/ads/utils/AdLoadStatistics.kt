/*
 * Records the outcome of one ad-config load and reports it. Construction captures the start time,
 * network type and a first-send flag; the caller then fills loadTime and loadSuccess, and report()
 * sends the result as a map event to two reporters and as a bundle event through AdStatistics.
 */
package com.lanbelor.ads.utils

import android.content.Context
import android.os.Bundle
import android.os.SystemClock

import com.renrafen.lib.statistical.Utils
import com.google.firebase.sessions.w0_2
import com.lanbelor.ads.data.AdRequestData
import prefs.AdPreferences as ConfigSharePreference
import stats.StatsReporter as EventReporter
import app.ads.logging.ClickGuard

class AdLoadStatistics(val context: Context) {
    val startTime = SystemClock.elapsedRealtime()
    val netTypeName = NetworkHelper.getNetworkType(context)

    /**
     * Defaults to true when the preference has never been written.
     */
    val firstSend: Boolean = context.getSharedPreferences("AmberAd_Preference", 0)
        .getBoolean("ad_config_statistical_need_send", true)
    var loadTime: Long = 0
    var loadSuccess: Boolean = false

    init {
        // The flag is cleared right after being read, while this instance keeps the value it saw.
        if (firstSend) {
            ConfigSharePreference.edit(context).putBoolean("ad_config_statistical_need_send", false).apply()
        }
    }

    fun report(parseSuccess: Boolean, adConfigure: AdRequestData?, msg: String?) {
        val param: MutableMap<String, String> = ClickGuard.createEventMap(context)
        param["isSuccess"] = loadSuccess.toString()
        param["firstSend"] = firstSend.toString()
        if (loadSuccess) {
            param["load_time"] = loadTime.toString()
            // Measured from construction, not from the load itself: built at elapsed 1000 ms and
            // reported at 1800 ms gives "800".
            param["totalTime"] = (SystemClock.elapsedRealtime() - startTime).toString()
        } else {
            param["load_time"] = loadTime.toString()
            // A null message becomes an empty reason, so the key is present in every failure
            // event.
            param["reason"] = msg ?: ""
        }
        // 触发 AdStatistics 初始化，确保事件控制器已注册
        AdStatistics.eventController
        w0_2.k("ad_config_load_time", Utils.map2Bundle(param as MutableMap<String, String>), 4)
        EventReporter.instance.logEvent(context, "ad_config_load_time", param)

        val bundle = Bundle().apply {
            putString("isSuccess", loadSuccess.toString())
            putString("parseSuccess", parseSuccess.toString())
            putString("firstSend", firstSend.toString())
            putLong("load_time", loadTime)
            // cc is added only for a non-empty ipCountry and net only for a non-null network type,
            // so either key can be absent.
            adConfigure?.configure?.let {
                if (it.ipCountry.isNullOrEmpty().not()) {
                    putString("cc", it.ipCountry)
                }
            }
            netTypeName?.let {
                putString("net", it)
            }
        }
        AdStatistics.sendEvent(bundle, "lib_ad_config_result")
    }

}
