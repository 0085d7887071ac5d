package app.user.api

import app.api.ApiClient
import com.renrafen.lib.net.ApiBase
import com.renrafen.lib.net.Params
import kotlinx.coroutines.CoroutineScope
import mivatia.ai.arch.net.bean.ResponseData
import mivatia.ai.arch.net.user.ConsumeChatCntTypeToken

/**
 * Sends the user id with the user's `model_abtest` group, so the server serves the model of that
 * group; run as a coroutine block when the remote-config group changes. The answer carries no
 * data the app reads (only its success flag), so the empty response type of the usage calls is
 * reused.
 */
class SetUserId(private val userId: String, private val group: String?) : suspend (CoroutineScope) -> ResponseData<*> {

    override suspend fun invoke(scope: CoroutineScope): ResponseData<*> {
        // Endpoint not in the tree's backend notes: a path on the same host as the other /user calls.
        val url = ApiBase.url(UserUrls.HOST, "/user/set_user_id")
        val params = Params.create(
            "user_id", userId,
            "model_abtest", group ?: ""
        )
        return ApiClient.requestData(url, params, ConsumeChatCntTypeToken().type)
    }
}
