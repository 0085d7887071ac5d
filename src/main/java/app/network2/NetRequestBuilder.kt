/*
 * Builds the pieces of an HTTP request: OkHttp headers with an ASCII-only User-Agent and an
 * optional Security-Controller, and a query string built from locale, device and user parameters,
 * then optionally signed and encrypted by NET. The constructor reads deviceId, referrer and
 * firstOpenTime from GlobalConfig and registers listeners that hold this instance. It then prefers
 * values from DeviceId and AppUseInfo when those libraries are present. buildQuery reads the three
 * fields on each call, so a value a listener sets later appears in the next query.
 */
package app.network2

import android.content.Context
import android.text.TextUtils
import app.conversation.db.LogUtils
import com.renrafen.lib.appusage.AppUseInfo
import com.renrafen.lib.config.GlobalConfig
import com.renrafen.lib.config.GlobalLog
import com.renrafen.lib.device.DeviceId
import com.renrafen.lib.net.Headers
import com.renrafen.lib.net.NetManager
import com.renrafen.lib.net.Params
import com.renrafen.lib.net.extra.ExtraParams
import com.renrafen.lib.security.NET
import com.lanbelor.ads.utils.NetworkHelper as DurationOps
import deviceinfo.DeviceInfoProvider
import okhttp3.Headers.Builder
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale
import okhttp3.Headers as x_2

class NetRequestBuilder(val context: Context) {
    val billingClient = com.android.billingclient.api.a(context)
    val commonParams = DeviceInfoProvider(context)
    /**
     * Read from GlobalConfig first, then replaced by DeviceId.getDeviceId when that call succeeds;
     * sent as uid.
     */
    var deviceId: String? = null
    @JvmField
    var referrer: String? = null
    var firstOpenTime: String? = null

    var startTime: Long = 0
    var retryCount: Long = 0
    var lastUpdateTime: Long = 0

    /**
     * Each optional dependency sits in its own try block that catches Throwable, so a missing
     * library only logs a warning and the earlier value stays.
     */
    init {
        ExtraParams(context)
        deviceId = GlobalConfig.getInstance().getGlobalConfig<String>("global_config_device_id")
        referrer =
            GlobalConfig.getInstance().getGlobalConfig<String>("global_config_referrer")
        firstOpenTime =
            GlobalConfig.getInstance()
                .getGlobalConfig<String>("global_config_first_open_time")
        // Gets the GlobalConfig value, because it is set before DeviceId may replace deviceId
        // below.
        billingClient.b = deviceId
        try {
            GlobalConfig.getInstance().registerGlobalConfigChangeListener(
                "global_config_device_id", DeviceIdListener(
                    this
                )
            )
        } catch (e: Throwable) {
            GlobalLog.libLog().w("Global无法监听KEY_DEVICE_ID")
        }
        try {
            GlobalConfig.getInstance().registerGlobalConfigChangeListener(
                "global_config_first_open_time", FirstOpenTimeListener(this)
            )
        } catch (e: Throwable) {
            GlobalLog.libLog().w("Global无法监听KEY_DEVICE_ID")
        }
        try {
            referrer = AppUseInfo.getInstance().referrer
            AppUseInfo.getInstance().registerReferrer(ReferrerUpdateListener(this))
        } catch (e: Throwable) {
            GlobalLog.libLog().w("没有集成appusage,网络库将失去一个必要参数 referrer!!!")
        }
        try {
            deviceId = DeviceId.getDeviceId(context)
        } catch (e: Throwable) {
            GlobalLog.libLog().w("没有集成device,网络库将失去一个必要参数 uid!!!")
        }
        // If AppUseInfo reports no referrer yet, a second listener is registered to receive it
        // later; any failure here sets referrer to null.
        try {
            referrer = AppUseInfo.getInstance().referrer
            if (TextUtils.isEmpty(referrer)) {
                AppUseInfo.getInstance().registerReferrer(ReferrerTrackingListener(this))
            }
        } catch (ignored: Throwable) {
            referrer = null
        }
    }

    fun buildHeaders(mode: Int): x_2 {
        // User-Agent is billingClient.a_4 followed by the current network type, passed through
        // normalizeString so it holds only ASCII.
        val headers = Headers.create("User-Agent", normalizeString("${billingClient.a_4}${DurationOps.getNetworkType(context)}"))
            .merge(NetManager.getInstance().globalHeader)
            .merge(null)
        val modeStr = "v=${mode}"
        // Mode 0 sends no Security-Controller header; mode 3, for example, sends
        // Security-Controller: v=3.
        if (mode != 0) {
            headers.set("Security-Controller", modeStr)
        }
        val builder = Builder()
        if (headers.size() > 0) {
            for (i in 0 until headers.size()) {
                // Every name and value goes through normalizeString because OkHttp's
                // Headers.Builder rejects non-ASCII characters; entries read as null are skipped.
                headers[i]?.run {
                    builder.add(
                        normalizeString(name),
                        normalizeString(value)
                    )
                }

            }
        }
        return builder.build()
    }

    fun buildQuery(params: Params?, flag: Int): String {
        // Copied to locals once, so the emptiness check and the later !! see the same value even
        // if a listener reassigns the field in between.
        val firstOpenTime = firstOpenTime
        val referrer = referrer
        val deviceId = deviceId
        val ret = Params.create()
        val deviceInfoProvider = commonParams
        if (ret != null) {
            deviceInfoProvider.refresh(context)
            // For example, language en and country US give en_US; spaces in the country become
            // underscores.
            ret.set("lang",Locale.getDefault().language + "_" + Locale.getDefault().getCountry().replace(" ","_"))
            if (!TextUtils.isEmpty(firstOpenTime)) {
                ret["ftime"] = firstOpenTime!!
            }
            if (!TextUtils.isEmpty(referrer)) {
                ret["referrer"] = referrer!!
            }
            if (!TextUtils.isEmpty(deviceId)) {
                ret["uid"] = deviceId!!
            }

            ret.set("network", DurationOps.getNetworkType(context))
            ret.merge(deviceInfoProvider.extraParams as Params?)
        }

        // Global parameters and then the caller's params are merged after the built-in ones.
        ret.merge(NetManager.getInstance().globalParams)
        ret.merge(params)

        // Low 6 bits select the signing mode, bits 16-21 the encryption mode.
        val signFlags = flag and 63
        // For example, flag 0x20001 gives signFlags 1 and encryptFlags 2; flag 0 neither signs nor
        // encrypts.
        val encryptFlags = flag shr 16 and 63
        if (signFlags > 0) {
            // The timestamp in seconds is set before signing, so it is part of the array passed to
            // NET.getSign.
            ret.set("_timestamp", (System.currentTimeMillis() / 1000).toString() + "")
            val signArray = NET.getSign(ret.toArray(), signFlags)
            if (signArray != null) {
                var index = 0
                // The getSign result is read as flat name/value pairs, and each pair is set as a
                // parameter.
                while (index < signArray.size) {
                    ret.set(signArray[index], signArray[index + 1])
                    index += 2
                }
            }
        }

        var url = ret.toString()
        LogUtils.log(null, "参数:${url}", 5)
        if (encryptFlags > 0) {
            // The encrypted text is URL-encoded; an empty result, or a failed encoding, leaves url
            // as NET returned it.
            url = NET.encrypt(url, encryptFlags)
            if (!TextUtils.isEmpty(url)) {
                try {
                    url = URLEncoder.encode(url, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
        }

        return url
    }

    companion object {
        // Keeps ASCII, folds full-width forms to ASCII and escapes everything else as \uXXXX.
        @JvmStatic
        fun normalizeString(text: String): String {
            val stringBuilder = StringBuilder()
            val chars = text.toCharArray()
            var i = 0
            while (i < chars.size) {
                var str: String
                val block =
                    Character.UnicodeBlock.of(chars[i])
                if (block == Character.UnicodeBlock.BASIC_LATIN) {
                    stringBuilder.append(chars[i])
                } else if (block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
                    // Subtracting 65248 maps, for example, full-width A (0xFF21) to 0x41.
                    stringBuilder.append((chars[i].code - 65248).toChar())
                } else {
                    str = "\\u" + Integer.toHexString(chars[i].code
                        .toShort()
                        .toInt())
                    str = str.lowercase(Locale.getDefault())
                    if (str.contains("ffff") && str.length >= 10) {
                        str = str.replace("ffff".toRegex(), "")
                    }
                    stringBuilder.append(str)
                }
                i++
            }
            return stringBuilder.toString()
        }
    }
}
