/*
 * Turns interface method calls into OkHttp GET requests through a dynamic proxy: each call goes to
 * newCall, which builds the URL from baseUrl and the Get path, appends the QueryParams entries and
 * picks a converter. The returned RequestCall sends nothing until enqueue; OkHttp then runs the
 * request and the conversion on its own thread, and only the callback is posted to the main
 * thread. baseUrl and client are read on every call, so build must run before the first call, not
 * merely before create.
 */
package app.usage

import android.os.Handler
import android.os.Looper
import call.AdCall
import http.Get
import http.QueryParams
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type

/**
 * A small HTTP API client: configure [client], [baseUrl] and [converterFactories], [build] it, then
 * [create] an API interface whose methods are annotated with [Get] (relative path) and whose
 * [QueryParams] map parameters become the query. Each method returns an [AdCall] whose response
 * body is converted by the first factory that handles the call's body type; callbacks run on the
 * main thread.
 */
class ApiRetrofit {
    @JvmField
    var client: OkHttpClient? = null

    @JvmField
    val converterFactories: MutableList<ConverterFactory> = ArrayList()

    private var baseUrl: String? = null

    fun baseUrl(url: String?): ApiRetrofit {
        baseUrl = url
        return this
    }

    fun build(): ApiRetrofit {
        checkNotNull(baseUrl) { "Base URL required." }
        // A client set by the caller is kept; a default OkHttpClient is made only when none was
        // given.
        if (client == null) {
            client = OkHttpClient()
        }
        return this
    }

    inline fun <reified T> create(): T = create(T::class.java)

    @Suppress("UNCHECKED_CAST")
    fun <T> create(service: Class<T>): T {
        require(service.isInterface) { "API declarations must be interfaces." }
        return Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { proxy, method, args ->
            if (method.declaringClass == Any::class.java) {
                // Object methods are answered here, so a proxy can be compared, hashed or logged
                // without sending a request; equals is identity.
                when (method.name) {
                    "equals" -> proxy === args?.get(0)
                    "hashCode" -> System.identityHashCode(proxy)
                    else -> "ApiRetrofit proxy for " + service.name
                }
            } else {
                // A method without parameters gets null args from the proxy.
                newCall(method, args ?: emptyArray())
            }
        } as T
    }

    private fun newCall(method: Method, args: Array<Any?>): AdCall<Any?> {
        val get = method.getAnnotation(Get::class.java)
            ?: throw IllegalArgumentException("No HTTP method annotation on " + method.name)
        val base = checkNotNull(baseUrl) { "Base URL required." }
        val urlBuilder = (base.trimEnd('/') + "/" + get.value.substringBefore('?').trimStart('/'))
            .toHttpUrl().newBuilder()
        method.parameterAnnotations.forEachIndexed { index, annotations ->
            if (annotations.any { it is QueryParams }) {
                (args[index] as? Map<*, *>)?.forEach { (key, value) ->
                    if (key != null && value != null) {
                        urlBuilder.addQueryParameter(key.toString(), value.toString())
                    }
                }
            }
        }
        val request = Request.Builder().url(urlBuilder.build()).get().build()
        // The converter is chosen per call, so factories added after create still count; when none
        // matches, the proxied method itself throws IllegalArgumentException.
        val converter = responseConverter(bodyType(method), method.annotations)
        return RequestCall(checkNotNull(client) { "build() not called" }, request, converter)
    }

    /** The T of a method returning AdCall<T>. */
    private fun bodyType(method: Method): Type {
        val returnType = method.genericReturnType
        require(returnType is ParameterizedType) { "API methods must return AdCall<T>: " + method.name }
        // Example: a method returning AdCall<List<Ad>> yields List<Ad>; a raw AdCall fails the
        // require.
        return returnType.actualTypeArguments[0]
    }

    private fun responseConverter(type: Type, annotations: Array<Annotation>): SpeechListener {
        for (factory in converterFactories) {
            factory.responseBodyConverter(type, annotations)?.let { return it }
        }
        throw IllegalArgumentException("No response converter for $type")
    }

    private class RequestCall(
        private val client: OkHttpClient,
        private val request: Request,
        private val converter: SpeechListener,
    ) : AdCall<Any?> {
        override fun enqueue(callback: ApiCallback) {
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    MAIN.post { callback.onFailure(e) }
                }

                override fun onResponse(call: Call, response: Response) {
                    val result = runCatching {
                        response.use {
                            // Turning a non-2xx status into an exception inside runCatching sends
                            // it to onFailure, and use closes the response even when convert
                            // throws.
                            if (!it.isSuccessful) throw IOException("HTTP " + it.code)
                            // A response without a body gives ApiResponse(null).
                            it.body?.let { body -> converter.convert(body) }
                        }
                    }
                    result.fold(
                        onSuccess = { body -> MAIN.post { callback.onResponse(ApiResponse(body)) } },
                        onFailure = { e -> MAIN.post { callback.onFailure(e) } },
                    )
                }
            })
        }
    }

    private companion object {
        val MAIN = Handler(Looper.getMainLooper())
    }
}
