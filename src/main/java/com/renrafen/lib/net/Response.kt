package com.renrafen.lib.net

import java.io.Closeable
import okhttp3.ResponseBody

/**
 * The answer to a [Request]: HTTP status, message, headers and body. Close it when done.
 */
class Response internal constructor(
    private val raw: okhttp3.Response,
    /** The body to read; differs from the raw one only when the response was decoded. */
    val body: ResponseBody,
) : Closeable {

    val code: Int get() = raw.code

    val message: String? get() = raw.message

    val isSuccessful: Boolean get() = raw.isSuccessful

    fun header(name: String): String? = raw.header(name)

    /** The underlying OkHttp response. */
    fun raw(): okhttp3.Response = raw

    override fun close() {
        body.close()
        raw.close()
    }
}
