/*
 * Posts an answer string to the inspiration endpoint and returns the response's data field, parsed
 * by Gson as a List of String.
 */
package app.api

import com.renrafen.lib.net.Params
import com.google.gson.reflect.TypeToken

class QuickReplyLambda(
    private val answer: String
) {
    suspend fun invoke(): Any? {
        val url = ChatApi.inspirationUrl
        val params = Params.create("answer", answer)
        val type = object : TypeToken<List<String>>() {}.type
        return ApiClient.requestData(url, params, type, isList = true).data
    }
}
