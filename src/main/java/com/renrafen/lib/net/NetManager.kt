package com.renrafen.lib.net

import android.content.Context
import com.renrafen.lib.net.extra.ExtraParams
import com.renrafen.lib.security.NET
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * The app's HTTP entry point on OkHttp: one shared [OkHttpClient] ([sharedHttpClient], timeouts set
 * through [setConnectTimeout]/[setReadTimeout]/[setWriteTimeout]), global params and headers added
 * to every request, and [request]/[fastRequestStringAsync] that build and run a [Request].
 *
 * Params go to the URL query for GET/HEAD and as an `application/x-www-form-urlencoded` body for
 * the other methods (an explicit [RequestBody] takes the body, the params then go to the query).
 * Every request passes [ApiBase.rewrite], so [ApiBase.PROPERTY] redirects all traffic.
 */
class NetManager private constructor() {

    /** Callback of [fastRequestStringAsync]; called on the worker thread that ran the request. */
    interface FastCallback {
        fun onSuccess(context: Context, result: Any?)
        fun onFailed(context: Context, code: Int, message: String?)
        fun onComplete(context: Context)
    }

    @Volatile
    private var client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .addInterceptor(Interceptor { chain ->
            val original = chain.request()
            val target = ApiBase.rewrite(original.url)
            chain.proceed(if (target == original.url) original else original.newBuilder().url(target).build())
        })
        .build()

    private val executor: ExecutorService = Executors.newCachedThreadPool { r ->
        Thread(r, "NetManager-fast").apply { isDaemon = true }
    }

    /** The shared client; derive per-use clients with `newBuilder()` (they keep the base-URL rewrite). */
    val sharedHttpClient: OkHttpClient
        get() = client

    @Volatile
    private var globalParamsValue: Params? = null

    /** Params added to every request. */
    val globalParams: Params?
        get() = globalParamsValue

    /** Replaces the global params as a whole (null clears them). */
    fun setGlobalParams(params: Params?) {
        globalParamsValue = params?.copy()
    }

    /** Headers added to every request. */
    @Volatile
    var globalHeader: Headers? = null

    /** Encoder used by [NetURLEncoder] (and so by [Params.toString]); null means java.net.URLEncoder. */
    @Volatile
    var globalURLEncoder: URLEncoder? = null

    /** Common params registered by [ExtraParams], added when a request asks for extra params. */
    @Volatile
    var extraParams: ExtraParams? = null

    private fun updateClient(change: OkHttpClient.Builder.() -> Unit) {
        synchronized(this) {
            client = client.newBuilder().apply(change).build()
        }
    }

    /** The params actually sent for [request]: extras, global, the request's own, then signing. */
    private fun buildParams(request: Request): Params {
        val params = Params()
        if (request.isAddExtraParams) params.merge(extraParams?.toParams())
        params.merge(globalParams)
        params.merge(request.params)
        val signMode = SecurityController.signMode(request.securityController)
        if (signMode > 0) {
            params["_timestamp"] = (System.currentTimeMillis() / 1000).toString()
            val sign = NET.getSign(params.toArray(), signMode)
            if (sign != null) {
                var i = 0
                while (i + 1 < sign.size) {
                    params[sign[i]] = sign[i + 1]
                    i += 2
                }
            }
        }
        return params
    }

    private fun buildOkHttpRequest(request: Request): okhttp3.Request {
        val url = requireNotNull(request.url) { "request without url" }
        val flags = request.securityController
        val query = buildParams(request).toString()
        val method = request.method
        val builder = okhttp3.Request.Builder()

        val explicitBody = request.body
        val bodyInQuery = !method.hasBody || explicitBody != null
        val fullUrl = if (bodyInQuery && query.isNotEmpty()) {
            url + (if (url.contains('?')) "&" else "?") + query
        } else {
            url
        }
        builder.url(fullUrl.toHttpUrl())

        val headers = Headers.create().merge(globalHeader).merge(request.header)
        if (flags != 0) headers.set("Security-Controller", "v=$flags")
        for (h in headers.toList()) builder.header(h.name, h.value)

        val body: okhttp3.RequestBody? = when {
            !method.hasBody -> null
            explicitBody != null -> explicitBody.toOkHttp()
            else -> {
                val encryptMode = SecurityController.requestMode(flags)
                val text = if (encryptMode > 0) NET.encrypt(query, encryptMode) else query
                text.toRequestBody(FORM.toMediaTypeOrNull())
            }
        }
        builder.method(method.name, body)
        return builder.build()
    }

    /**
     * Runs [request] on the calling thread and returns the response (any HTTP status), or throws
     * [IOException] when it cannot be sent or read.
     */
    @Throws(IOException::class)
    fun request(context: Context, request: Request): Response? {
        val raw = client.newCall(buildOkHttpRequest(request)).execute()
        val responseMode = SecurityController.responseMode(request.securityController)
        val rawBody = raw.body ?: "".toResponseBody(null)
        if (responseMode > 0 && raw.isSuccessful) {
            val contentType = rawBody.contentType()
            val decoded = try {
                NET.decrypt(rawBody.string(), responseMode)
            } catch (e: RuntimeException) {
                raw.close()
                throw e
            }
            return Response(raw, decoded.toResponseBody(contentType))
        }
        return Response(raw, rawBody)
    }

    /** Runs [request] and returns the body text of a 2xx answer; throws [IOException] otherwise. */
    @Throws(IOException::class)
    fun requestString(context: Context, request: Request): String {
        val response = request(context, request) ?: throw IOException("no response")
        response.use {
            if (!it.isSuccessful) throw IOException("HTTP ${it.code} ${it.message.orEmpty()}")
            return it.body.string()
        }
    }

    /**
     * Runs a plain request in the background and reports the body text through [callback]:
     * onSuccess (2xx) or onFailed (HTTP code, or -1 for a failure to send/read), then onComplete.
     */
    fun fastRequestStringAsync(
        context: Context,
        url: String,
        method: Method,
        headers: Headers?,
        params: Params?,
        callback: FastCallback?,
    ) {
        val request = Request().setUrl(url).setMethod(method).setHeader(headers).setParams(params)
        executor.execute {
            try {
                val response = request(context, request)
                if (response == null) {
                    callback?.onFailed(context, -1, "no response")
                } else {
                    response.use {
                        if (it.isSuccessful) {
                            callback?.onSuccess(context, it.body.string())
                        } else {
                            callback?.onFailed(context, it.code, it.message)
                        }
                    }
                }
            } catch (e: Exception) {
                callback?.onFailed(context, -1, e.message ?: e.toString())
            } finally {
                callback?.onComplete(context)
            }
        }
    }

    companion object {
        private const val DEFAULT_TIMEOUT_SECONDS = 10L
        private const val FORM = "application/x-www-form-urlencoded; charset=utf-8"

        private val shared: NetManager by lazy { NetManager() }

        @JvmStatic
        fun getInstance(): NetManager = shared

        @JvmStatic
        fun setConnectTimeout(context: Context, timeout: Long, unit: TimeUnit) {
            shared.updateClient { connectTimeout(timeout, unit) }
        }

        @JvmStatic
        fun setReadTimeout(context: Context, timeout: Long, unit: TimeUnit) {
            shared.updateClient { readTimeout(timeout, unit) }
        }

        @JvmStatic
        fun setWriteTimeout(context: Context, timeout: Long, unit: TimeUnit) {
            shared.updateClient { writeTimeout(timeout, unit) }
        }
    }
}
