package app.ads

import android.content.Context
import com.lanbelor.ads.avazusdk.data.ResponseData
import com.renrafen.lib.config.GlobalConfig
import com.renrafen.lib.net.NetManager
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * The Landavik ad request of one placement: asks the ad SDK's Landavik server (domain 2 of the
 * domain config, like the SDK's Landavik reporting) for an ad and hands the parsed answer to the
 * callback: onResponse (or onFailure when the request itself failed), then onComplete.
 */
object ConfigRequest {

    /** The request path on the Landavik domain (the address is not in the tree; named after the call). */
    private const val PATH = "/requestConfig"

    @JvmStatic
    fun requestConfig(context: Context, appId: String?, placementId: String?, callback: ResponseCallback) {
        val base = GlobalConfig.getInstance().domainConfig.getDomainUrl(2)
        val url = (base.trimEnd('/') + PATH).toHttpUrlOrNull()?.newBuilder()
            ?.addQueryParameter("app_id", appId ?: "")
            ?.addQueryParameter("placement_id", placementId ?: "")
            ?.addQueryParameter("pkg", context.packageName)
            ?.build()
        if (url == null) {
            callback.onFailure("bad url: $base$PATH")
            callback.onComplete()
            return
        }
        val request = Request.Builder().url(url).get().build()
        NetManager.getInstance().sharedHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback.onFailure(e.toString())
                callback.onComplete()
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    val body = it.body?.string()
                    if (!it.isSuccessful || body == null) {
                        callback.onFailure("http ${it.code}")
                    } else {
                        val data = try {
                            parse(body)
                        } catch (e: Exception) {
                            ResponseData(false, "bad response: $e", null)
                        }
                        callback.onResponse(data)
                    }
                }
                callback.onComplete()
            }
        })
    }

    /** Reads {success, message, data: {title, desc, icon, large_pic, small_pic, action_text, click_url}}. */
    private fun parse(body: String): ResponseData {
        val json = JSONObject(body)
        val ad = json.optJSONObject("data")?.let { d ->
            ResponseData.AdData(
                d.optString("title", null),
                d.optString("desc", null),
                d.optString("icon", null),
                d.optString("large_pic", null),
                d.optString("small_pic", null),
                d.optString("action_text", null),
                d.optString("click_url", null)
            )
        }
        return ResponseData(json.optBoolean("success", false), json.optString("message", ""), ad)
    }
}
