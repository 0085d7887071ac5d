package com.renrafen.lib.net

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * An explicit request body; when a [Request] has one, its params go to the URL query instead.
 */
class RequestBody(val contentType: String?, val content: ByteArray) {

    internal fun toOkHttp(): okhttp3.RequestBody = content.toRequestBody(contentType?.toMediaTypeOrNull())

    companion object {
        @JvmStatic
        fun create(contentType: String?, content: String): RequestBody =
            RequestBody(contentType, content.toByteArray(Charsets.UTF_8))

        @JvmStatic
        fun create(contentType: String?, content: ByteArray): RequestBody = RequestBody(contentType, content)

        @JvmStatic
        fun json(json: String): RequestBody = create("application/json; charset=utf-8", json)
    }
}
