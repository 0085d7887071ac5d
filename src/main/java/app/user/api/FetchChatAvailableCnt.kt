/*
 * Fetches the CHAT_AVAILABLE_CNT endpoint with no parameters and returns the response parsed as
 * UsageData through ChatAvailableCntTypeToken.
 */
package app.user.api

import app.api.ApiClient
import mivatia.ai.arch.net.user.UsageData
import mivatia.ai.arch.net.user.ChatAvailableCntTypeToken as ChatAvailableCntType

object FetchChatAvailableCnt {
    
    suspend operator fun invoke() = run {
        val url = UserUrls.CHAT_AVAILABLE_CNT
        val type = ChatAvailableCntType().type
        val response = ApiClient.requestData<UsageData>(url, null, type)
        response
    }

}
