package repository

import app.api.ApiClient
import app.api.ChatApi
import com.renrafen.lib.net.Params
import mivatia.ai.arch.net.bean.QuickReplyData

/** The quick replies ("inspiration") the server suggests for an answer of the role. */
object QuickReplyRepository {

    /**
     * Requests the quick replies for [answer] (blocking network call: run it off the main thread).
     * Null when the request fails or its data is not a [QuickReplyData].
     */
    fun getQuickReplies(answer: String): QuickReplyData? =
        ApiClient.requestData(ChatApi.inspirationUrl, Params.create("answer", answer), QuickReplyData::class.java)
            .data as? QuickReplyData
}
