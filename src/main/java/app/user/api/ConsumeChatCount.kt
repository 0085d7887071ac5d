/*
 * Requests the CONSUME_CHAT_CNT endpoint with no parameters and returns the ApiClient response,
 * typed by ConsumeChatCntTypeToken.
 */
package app.user.api

import app.api.ApiClient
import mivatia.ai.arch.net.user.ConsumeChatCntTypeToken as ConsumeChatCntType

object ConsumeChatCount {

    suspend operator fun invoke() = run {
        val url = UserUrls.CONSUME_CHAT_CNT
        val type = ConsumeChatCntType().type
        val response = ApiClient.requestData(url, null, type)
        response
    }

}
