/*
 * Sends POST requests through the shared NetManager and turns their JSON replies into ResponseData
 * results, logging each step and reporting request, success and failure events to EventTracker.
 * executeRequest returns the body of a successful response or throws RequestException. requestData
 * then reads code, msg and data, parses data with Gson when code is 1, and turns every other
 * outcome into a result with success false. The streaming paths store each tracker in
 * pendingTracks under an id from trackCounter.
 */
package app.api

import android.content.Context
import com.renrafen.lib.net.Method
import com.renrafen.lib.net.NetManager
import com.renrafen.lib.net.NetUtil
import com.renrafen.lib.net.Params
import com.renrafen.lib.net.Request
import com.renrafen.lib.net.RequestBody
import com.renrafen.lib.net.Response
import com.renrafen.lib.net.SecurityController
import com.facebook.share.internal.d
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONObject
import mivatia.ai.arch.net.RequestException
import mivatia.ai.arch.net.bean.ResponseData
import analytics.EventTracker
import appcontext.AppContextProvider as AppContext
import callback.ChatCallback
import app.network2.NetRequestBuilder
import app.conversation.db.LogUtils
import app.login.AuthManager as ServiceErrors
import app.mapper.ChatSession
import app.mapper.RequestTrack
import app.mapper.StreamingChatRequest
import app.prefs.UserPrefs

object ApiClient {

    /**
     * Default security bits for requestData and requestChunk: the three V2 flags joined with
     * bitwise or.
     */
    @JvmField
    val securityFlags = SecurityController.SIGN_V2 or
            SecurityController.REQUEST_V2 or
            SecurityController.RESPONSE_V2

    @JvmField
    val client = NetRequestBuilder(AppContext.get())

    /**
     * incrementAndGet makes the first id 1 and keeps ids distinct across threads.
     */
    @JvmField
    val trackCounter = AtomicLong(0)

    /**
     * Holds the trackers started by trackRequest and requestChunk, keyed by id; nothing in this
     * object removes them.
     */
    @JvmField
    val pendingTracks = ConcurrentHashMap<Long, Any>()

    /**
     * Builds a request with no extra params and the given security flags, and returns the response
     * body as text only when the response is successful.
     */
    @JvmStatic
    @Throws(RequestException::class)
    fun executeRequest(
        context: Context, url: String, method: Method,
        params: Params?, securityFlags: Int, body: RequestBody? = null
    ): String {
        val request = Request()
            .setUrl(url)
            .setMethod(method)
            .setHeader(null)
            .setParams(params)
            .setBody(body)
            .setSecurityController(securityFlags)
        request.setAddExtraParams(false)

        // A null response and an unsuccessful one both end in RequestException; finally closes any
        // response on every path, even after the body is read.
        val response: Response? = NetManager.getInstance().request(context, request)
        try {
            if (response != null && response.isSuccessful) {
                val body = response.body.string()
                return body
            }
            // An empty message is replaced by the response code
            val message = if (response == null) {
                "unknown"
            } else {
                // A null message falls back to "unknown"; for example, an empty message with code
                // 500 gives "500".
                response.message?.let { if (it.isEmpty()) response.code.toString() else it } ?: "unknown"
            }
            throw RequestException(message)
        } finally {
            response?.close()
        }
    }

    /**
     * Checks run in order: -2 when the network is unavailable, -3 when the message contains
     * "timeout", otherwise -1. None of these can equal the success code 1.
     */
    @JvmStatic
    fun errorCode(e: Exception): Int = when {
        !NetUtil.isNetAvailable(AppContext.get()) -> -2
        e.message?.contains("timeout") == true -> -3
        else -> -1
    }

    /**
     * Posts params to url and returns a ResponseData. trackResult false turns off every
     * EventTracker call, and isList picks null rather than the raw string when parsing fails.
     */
    @JvmStatic
    fun requestData(
        url: String,
        params: Params? = null,
        type: Type,
        securityFlags: Int = this.securityFlags,
        trackResult: Boolean = true,
        isList: Boolean = false,
    ): ResponseData<*> {
        // The last path segment of the URL names the analytics events
        val eventName = url.substring(url.lastIndexOf("/") + 1)
        try {
            LogUtils.debug(this, "start request -> $url, params: $params")
            if (trackResult) {
                EventTracker.trackEvent("api_request_$eventName", null)
            }
            val resultString = executeRequest(
                AppContext.get(), url, Method.POST, params, securityFlags
            )
            LogUtils.debug(this, "request result $url -> ${d.q0(1000, resultString)}")
            val jsonObject = JSONObject(resultString)
            // getInt and getString throw when code or msg is missing, so a malformed reply goes to
            // the outer catch rather than the service-error branch.
            val code = jsonObject.getInt("code")
            val msg = jsonObject.getString("msg")
            // Only code 1 counts as success; any other server code is passed to ServiceErrors and
            // yields success false with null data.
            return if (code == 1) {
                // getString gives the data field as text, so an object or array arrives as its
                // JSON string for Gson to parse into type.
                val data: String = jsonObject.getString("data")
                if (trackResult) {
                    EventTracker.trackEvent("api_request_${eventName}_success", null)
                }
                ResponseData<Any?>(code, true, try {
                    JSONObject(resultString)
                    val builder = GsonBuilder()
                    builder.enableComplexMapKeySerialization()
                    @Suppress("UNCHECKED_CAST")
                    builder.create().fromJson(data, TypeToken.get(type) as TypeToken<Any>)
                } catch (e: Exception) {
                    // On a parse failure the raw data is returned unless isList is set
                    if (isList) null else data
                })
            } else {
                ServiceErrors.onRequestResult(code)
                LogUtils.warn(this, "service error $url -> $code, msg: $msg")
                if (trackResult) {
                    EventTracker.trackSingle("api_request_${eventName}_failure", "error", code.toString())
                }
                ResponseData<Any?>(code, false, null)
            }
        } catch (e: Exception) {
            LogUtils.error(this, e)
            val code = errorCode(e)
            if (trackResult) {
                EventTracker.trackSingle("api_request_${eventName}_failure", "error", code.toString())
            }
            return ResponseData<Any?>(code, false, null)
        }
    }

    /**
     * [requestData] for callers that name the type [type] parses into: data is the value Gson
     * built from [type] (or null), so it is handed back as [T].
     */
    @JvmStatic
    @JvmName("requestTypedData")
    @Suppress("UNCHECKED_CAST")
    fun <T> requestData(
        url: String,
        params: Params? = null,
        type: Type,
        securityFlags: Int = this.securityFlags,
        trackResult: Boolean = true,
        isList: Boolean = false,
    ): ResponseData<T?> =
        requestData(url, params, type, securityFlags, trackResult, isList) as ResponseData<T?>

    /**
     * Sets the parameters NetManager adds to every request: user age, the stored gender or -1 when
     * unset, and the device time zone id. The values are read at call time, so later changes need
     * another call.
     */
    @JvmStatic
    fun applyGlobalParams() {
        NetManager.getInstance().setGlobalParams(
            Params.create(
                "user_age", UserPrefs.getUserAge().toString(),
                "user_gender", UserPrefs.store.getInt("pref_user_gender", -1).toString(),
                "timezone", TimeZone.getDefault().id
            )
        )
    }

    /**
     * Registers a RequestTrack in pendingTracks before search runs. Exceptions are only logged, so
     * the caller gets no error from this method.
     */
    suspend fun trackRequest(
        context: Context, delayMillis: Int, callback: ChatCallback
    ) {
        try {
            val id = trackCounter.incrementAndGet()
            val track = RequestTrack(callback, id)
            pendingTracks[id] = track
            track.search(context, delayMillis)
        } catch (e: Exception) {
            LogUtils.error(this, e)
        }
    }

    /**
     * Streaming form of requestData: events carry a chunk_ prefix, and a StreamingChatRequest
     * wrapping the callback sends the request with the default securityFlags and client.
     */
    suspend fun requestChunk(
        url: String, params: Params?, callback: ChatCallback
    ) {
        // A url ending in /api/chat gives eventName chat, so the events are api_request_chunk_chat
        // and api_request_chunk_chat_failure.
        val eventName = url.substring(url.lastIndexOf("/") + 1)
        val chunkName = "chunk_$eventName"
        try {
            LogUtils.debug(this, "start request -> $url, params: $params")
            EventTracker.trackEvent("api_request_$chunkName", null)
            val id = trackCounter.incrementAndGet()
            val tracked = ChatSession(callback, chunkName)
            val track = StreamingChatRequest(tracked, id)
            pendingTracks[id] = track
            track.sendJsonRequest(url, params, securityFlags, client)
        } catch (e: Exception) {
            LogUtils.error(this, e)
            val code = errorCode(e)
            EventTracker.trackSingle("api_request_${chunkName}_failure", "error", code.toString())
        }
    }
}
