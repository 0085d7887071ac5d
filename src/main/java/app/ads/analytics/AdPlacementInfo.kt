/*
 * Builds one analytics Bundle per ad attempt and sends it as events while the ad moves through
 * request, load, impression and click. The constructor fills the fields that identify the ad.
 * onRequest, onLoaded and onImpression each take effect only on their first call. onImpression and
 * onClick add network type plus lifetime and same-day counters kept in stored key/value data, then
 * call track. Every step writes into the same params Bundle, so each event carries whatever
 * earlier steps added. Call onRequest and onLoaded before onImpression, and putBidValues before
 * impression or click, for the timings and bid events to be filled.
 */
package app.ads.analytics

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import adcore.AdControllerRegistry as AbstractAd
import com.facebook.p_2
import com.google.firebase.sessions.q0_2
import com.google.firebase.sessions.MultiFormatEncoder as t0_2
import com.google.firebase.sessions.w0_2
import com.lanbelor.ads.utils.AppMetaDateUtils
import com.lanbelor.ads.utils.NetworkHelper
import controller.ChainedAdController as AbstractAdController
import adcore.AdConfig as AdPlacement

/**
 * Extra data regarding analytics that is specific to a given [AdPlacement].
 */
class AdPlacementInfo constructor(private val context: Context, ad: AbstractAd) {
    /**
     * Epoch milliseconds, set once by their step; each stays 0 if that step never ran, which skews
     * the timing values sent at impression.
     */
    var requestTime = 0L
    var loadTime = 0L
    var impressionTime = 0L

    /**
     * These flags make the three lifecycle steps one-shot, so repeated callbacks don't reset
     * timestamps or count twice.
     */
    @Volatile
    var requested = false

    @Volatile
    var loaded = false

    @Volatile
    var impressed = false

    // 是否是 Bid 渠道
    var isBid = false

    private val adData: AdPlacement = ad
    val params = Bundle()

    /**
     * unique_id joins the request id and the step, e.g. request "abc" at step 2 gives "abc_2".
     */
    init {
        params.putString("unique_id", "${ad.adInfo.requestId}_${ad.step}")
        params.putString("app_id", ad.appId)
        params.putString("placement_id", ad.placementId)
        params.putString("unit_id", ad.adUnitId)
        params.putString("ad_type", ad.adType.toString())
        params.putString("platform_id", ad.platformId.toString())
        params.putString("load_method", ad.settings.originLoadMethod)
        params.putInt("step", ad.step)
        params.putString("sdk_version_code", p_2.c.c())
    }

    /**
     * Only the first call records a time; the argument is not read.
     */
    fun onRequest(ad2: AdPlacement) {
        if (!requested) {
            requested = true
            requestTime = System.currentTimeMillis()
        }
    }

    fun onLoaded(ad2: AdPlacement) {
        if (!loaded) {
            loaded = true
            loadTime = System.currentTimeMillis()
        }
    }

    fun onImpression(ad2: AdPlacement) {
        if (!impressed) {
            impressed = true
            impressionTime = System.currentTimeMillis()
            // Network type is read at impression time, not at construction.
            params.putString("net", NetworkHelper.getNetworkType(context))
            // Lifetime counter: read, add one, write back, so the first impression ever gives 1.
            val appLifeClickCount = q0_2.g(context).let { sp ->
                val lifeCount = sp.getLong("ad_impression_count_4_in_life", 0L) + 1
                sp.edit().putLong("ad_impression_count_4_in_life", lifeCount).apply()
                lifeCount
            }
            params.putLong("life_count", appLifeClickCount)
            // The day record is "millis,count". Empty writes "now,1" and yields 1. On the same day
            // as the stored millis it yields count+1, e.g. "T,4" becomes "now,5" and yields 5. On
            // another day it resets to "now,1". Each write stores the current time, so the next
            // check compares against the last impression.
            val appDayClickCount = q0_2.g(context).let { sp ->
                val dayClickInfo = sp.getString("ad_impression_count_current_day", "")
                var dayClickCount = 0L
                if (TextUtils.isEmpty(dayClickInfo)) {
                    val newDayClickInfo = "${System.currentTimeMillis()},${dayClickCount + 1}"
                    sp.edit().putString("ad_impression_count_current_day", newDayClickInfo).apply()
                } else {
                    val clickInfos = dayClickInfo!!.split(",")
                    val startTime = clickInfos[0].toLong()
                    val currentTime = System.currentTimeMillis()
                    if (AppMetaDateUtils.isSameDay(startTime, currentTime)) {
                        dayClickCount = clickInfos[1].toLong()
                        val newDayClickInfo = "$currentTime,${dayClickCount + 1}"
                        sp.edit().putString("ad_impression_count_current_day", newDayClickInfo).apply()
                    } else {
                        sp.edit().putString("ad_impression_count_current_day", "$currentTime,${dayClickCount + 1}").apply()
                    }
                }
                dayClickCount + 1
            }
            params.putLong("day_count", appDayClickCount)
            // E.g. request at 1000, load at 1600 and impression at 2100 give 600 and 500.
            params.putLong("req_fill_time", loadTime - requestTime)
            params.putLong("fill_imp_time", impressionTime - loadTime)
            track("bi_ad_impression")
            // Sent only if putBidValues was called before the impression.
            if (isBid) {
                track("bi_ad_bid_imp")
            }
        }
    }

    /**
     * isBid is set on both branches. Platform 50001 always counts as non-bidding. Non-bidding
     * platforms other than 50044 get chain and neighbour values, where empty ones become "highest"
     * or "lowest". The rest get the owner controller's ecpm divided by 1000, e.g. 2500.0 gives
     * 2.5, and the cast throws if that owner is not an AbstractAdController.
     */
    fun putBidValues(chainId: String?, hid: String?, lid: String?) {
        isBid = true
        val platformId = adData.platformId
        val isBiddingPlatform = when (platformId) {
            50001 -> false
            else -> t0_2.isHandledCode(platformId)
        }
        if (!isBiddingPlatform && adData.platformId != 50044) {
            params.putString("req_chain_id", chainId ?: "")
            params.putString("value_higher", if (TextUtils.isEmpty(hid)) "highest" else hid)
            params.putString("value_lower", if (TextUtils.isEmpty(lid)) "lowest" else lid)
        } else {
            val bidProvider = AbstractAd.getOwnerController(adData) as AbstractAdController
            params.putDouble("bid_value", bidProvider.ecpm / 1000)
        }
    }

    /**
     * Not gated by a flag, so every call counts and tracks. It keeps its own counters, with the
     * same scheme as impressions.
     */
    fun onClick(ad2: AdPlacement) {
        params.putString("net", NetworkHelper.getNetworkType(context))
        val appLifeClickCount = q0_2.g(context).let { sp ->
            val lifeClickCount = sp.getLong("ad_click_count_4_in_life", 0L) + 1
            sp.edit().putLong("ad_click_count_4_in_life", lifeClickCount).apply()
            lifeClickCount
        }
        params.putLong("life_count", appLifeClickCount)
        val appDayClickCount = q0_2.g(context).let { sp ->
            val dayClickInfo = sp.getString("ad_click_count_current_day", "")
            var dayClickCount = 0L
            if (TextUtils.isEmpty(dayClickInfo)) {
                val newDayClickInfo = "${System.currentTimeMillis()},${dayClickCount + 1}"
                sp.edit().putString("ad_click_count_current_day", newDayClickInfo).apply()
            } else {
                val clickInfos = dayClickInfo!!.split(",")
                val startTime = clickInfos[0].toLong()
                val currentTime = System.currentTimeMillis()
                if (AppMetaDateUtils.isSameDay(startTime, currentTime)) {
                    dayClickCount = clickInfos[1].toLong()
                    val newDayClickInfo = "$currentTime,${dayClickCount + 1}"
                    sp.edit().putString("ad_click_count_current_day", newDayClickInfo).apply()
                } else {
                    sp.edit().putString("ad_click_count_current_day", "$currentTime,${dayClickCount + 1}").apply()
                }
            }
            dayClickCount + 1
        }
        params.putLong("day_count", appDayClickCount)
        track("bi_ad_click")
        if (isBid) {
            track("bi_ad_bid_click")
        }
    }

    /** The same as [onRequest], under the name the rewarded ads call at load start. */
    fun onLoadStarted(ad2: AdPlacement) = onRequest(ad2)

    /** The same as [onRequest], under the name the rewarded ad controller calls at load start. */
    fun onAdRequest(ad2: AdPlacement) = onRequest(ad2)

    /** The same as [onLoaded], under the name the AdMob rewarded load callback calls. */
    fun onAdLoaded(ad2: AdPlacement) = onLoaded(ad2)

    /** The same as [onClick]. */
    fun onClicked(ad2: AdPlacement) = onClick(ad2)

    /** The same as [onImpression]: the ad was shown. */
    fun onShown(ad2: AdPlacement) = onImpression(ad2)

    /**
     * Sends the shared params as they are now, so a click event also carries any impression fields
     * already set.
     */
    fun track(eventName: String) {
        w0_2.k(eventName, params, 12)
    }
}
