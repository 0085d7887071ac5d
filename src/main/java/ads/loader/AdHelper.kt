/*
 * Builds two kinds of AdMob objects and reports ad revenue. getAdaptiveBannerSize turns the screen
 * width into an anchored adaptive banner size. reportAdValue fills one string map with app, device
 * and controller details. It copies that map into a bundle with the converted revenue and passes
 * it to w0_2.k. It then adds the revenue fields to the map and hands the map to StatsReporter.
 * buildAdRequest attaches content URLs from the extra config, except for test ads.
 */
package ads.loader

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import com.renrafen.lib.config.GlobalConfig
import com.renrafen.lib.device.DeviceId
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.firebase.sessions.w0_2
import com.lanbelor.ads.AmberAdSdk
import com.lanbelor.ads.utils.AdLog
import com.lanbelor.ads.utils.DeviceIdentifiers as DeviceIdUtils
import com.lanbelor.ads.utils.NetworkHelper as NetworkUtils
import common.AdEventUtils as AdUtils
import ads.model.AdTypeNames
import adcore.AdControllerRegistry
import ads.extra.AdmobExtraConfig
import app.appinfo.AppInfo as Util
import stats.StatsReporter
import java.util.HashMap

object AdHelper {
    /**
     * The width handed to AdSize is in density-independent units, so the pixel width is divided by
     * density and truncated.
     */
    fun getAdaptiveBannerSize(context: Context): AdSize {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        var outMetrics = DisplayMetrics()
        // If the window service is unavailable, the resources' display metrics are used instead,
        // so a size is still computed.
        if (windowManager != null) windowManager.defaultDisplay.getMetrics(outMetrics) else {
            outMetrics = context.resources.displayMetrics
        }
        val density = outMetrics.density
        val widthPixels = outMetrics.widthPixels
        // For example, 1080 px at density 2.75 gives 392.7, which truncates to 392.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (widthPixels / density).toInt())
    }

    //广告收益回传
    fun reportAdValue(
        controller: AdControllerRegistry,
        adValue: AdValue?
    ) {
        // A null revenue value means nothing is reported, not to w0_2.k and not to StatsReporter.
        if (adValue == null) {
            return
        }
        val context =
            GlobalConfig.getInstance().globalContext

        // This shared map is read twice: first to fill the bundle, then, after the revenue keys
        // are added, as the StatsReporter payload.
        val logData = HashMap<String, String>()
        logData["ad_app_code"] = "" + Util.versionCode(context)
        logData["ad_app_ver"] = "" + Util.versionName(context)
        logData["first_open_time"] = AmberAdSdk.getInstance().firstOpenTime.toString()
        logData["ad_app_new_uid"] = DeviceId.getDeviceId(context)
        logData["ad_app_net_status"] = NetworkUtils.getNetworkType(context)
        logData["ad_app_firebase_device_id"] = DeviceIdUtils.getInstanceId()
        logData["lib_ad_id"] = DeviceIdUtils.fetchAdId(context)
        logData["ad_style"] = AdTypeNames.typeName(controller.adType)
        logData["ad_platform"] = controller.platform.toString()
        logData["ad_amber_app_id"] = controller.appId
        logData["ad_unit_id"] = controller.adUnitId
        logData["ad_placement_id"] = controller.placementId()
        logData["ad_step"] = controller.step().toString()
        logData["ad_load_method"] = controller.adConfig.originLoadMethod

        val valueMicros = adValue.valueMicros
        val currencyCode = adValue.currencyCode
        val precisionType = adValue.precisionType

        //谷歌广告收益回传
        val context1 = GlobalConfig.getInstance().globalContext
        val eventBundle = Bundle()
        //汇率换算
        val finalCurrencyAndValue = AdUtils.convertCurrency("admob_value_pingback", valueMicros.toDouble(), currencyCode)
        eventBundle.putDouble("value", finalCurrencyAndValue.first.toDouble())
        eventBundle.putString("currency", finalCurrencyAndValue.second)
        for (key in logData.keys) {
            val `val` = logData[key]
            // Values longer than 99 characters are cut to their first 98. A 120-character id
            // becomes 98 characters, while a 99-character one passes unchanged. Null values take
            // the else branch as they are.
            if (`val` != null && `val`.length > 99) {
                eventBundle.putString(key, `val`.substring(0, 98))
            } else {
                eventBundle.putString(key, `val`)
            }
        }
        // The bundle holds value, currency and the truncated context fields, but no precision
        // type.
        w0_2.k("admob_value_pingback", eventBundle, 12)

        // These keys are added only after the bundle was filled, so precision_type and the
        // untruncated values reach StatsReporter alone.
        logData["value"] = finalCurrencyAndValue.first.toString()
        logData["currency"] = finalCurrencyAndValue.second
        logData["precision_type"] = precisionType.toString()

        //发送到自己的 数据中心
        try {
            // Any exception from the report is swallowed. Failures in the earlier steps are not
            // caught here.
            StatsReporter.instance.report(context1, "admob_value_pingback", logData)
        } catch(e: Exception){}
    }

    fun buildAdRequest(
        config: AdmobExtraConfig?
    ): AdRequest {
        val builder = AdRequest.Builder()
        // Test ads and a missing config both yield a plain request with no content URLs.
        if (!AmberAdSdk.getInstance().isTestAd && config != null) {
            val urls =
                config.contentUrls
            if (urls != null) {
                val num = urls.size
                if (num > 0) {
                    if (num == 1) {
                        AdLog.logInfo("setContentUrl : " + urls[0])
                        builder.setContentUrl(urls[0])
                    } else {
                        // With two or more URLs, at most the first four are sent. Six URLs become
                        // the first four as neighboring URLs, and an empty list sets nothing.
                        val list = urls.subList(0, Math.min(num, 4))
                        AdLog.logInfo("setNeighboringContentUrls : $list")
                        builder.setNeighboringContentUrls(list)
                    }
                }
            }
        }
        return builder.build()
    }
}
