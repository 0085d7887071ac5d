/*
 * Builds chat requests from a session's stored messages, and makes single account calls to a
 * remote service through NetworkHelper. chatUseDb reads the latest messages, puts them back into
 * chronological order, appends the new user message, prepends the prompt, and passes the chunked
 * request to the callback. Every other call runs one request on Dispatchers.IO and parses the
 * reply into a typed ResponseData.
 */
package mivatia.ai.arch.net

import com.renrafen.lib.net.Params
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ph.ChatDatabase
import uh.NetworkHelper
import vh.ChatCallback
import mivatia.ai.arch.net.bean.Ask
import mivatia.ai.arch.net.bean.ConsumeResponseData
import mivatia.ai.arch.net.bean.LoginData
import mivatia.ai.arch.net.bean.Message
import mivatia.ai.arch.net.bean.ResponseData
import mivatia.ai.arch.net.bean.RewardResponseData
import mivatia.ai.arch.net.bean.RewardedData
import mivatia.ai.arch.net.bean.UsageData

object ChatSessionApi {

    private val defaultSystemMessage =
        Message("system", "You are a chatbot developed by Brightleaf Team.", System.currentTimeMillis())

    private val chatRewardedUrl = "https://api.brightleaf.example/chat/rewarded"

    private val chatOpenAiUrl = "https://api.brightleaf.example/chat/openai"

    private val loginUrl = "https://api.brightleaf.example/user/login"

    private val usageUrl = "https://api.brightleaf.example/user/usage"

    private val rewardUrl = "https://api.brightleaf.example/user/rewarded"

    private val deductUrl = "https://api.brightleaf.example/user/deduct"

    suspend fun chatUseDb(
        roleId: Int,
        maxToken: Int,
        sessionId: Long,
        msg: String,
        prompt: String,
        callback: ChatCallback
    ) {
        val db = ChatDatabase.getInstance()
        val chatList = db.chatDao.getLatest(sessionId, 0, 20)
        // lastTime is null when no record is found, and then the request falls back to the current
        // time.
        val lastConv = db.chatDao.getById(sessionId)
        val lastTime = lastConv?.time

        var temList = ArrayList<Message>()
        chatList.forEach {
            var role = "user"
            // Type codes 0, 1 and 2 map to chat roles; any other code throws and aborts the whole
            // request.
            when (it.type) {
                0 -> role = "system"
                1 -> role = "user"
                2 -> role = "assistant"
                else -> throw IllegalArgumentException(it.type.toString())
            }
            temList.add(Message(role, it.content, it.time))
        }

        // Inserting each item at index 0 reverses the list, so a fetched [c, b, a] becomes [a, b,
        // c].
        var msgList = ArrayList<Message>()
        temList.forEach {
            msgList.add(0, it)
        }
        val now = System.currentTimeMillis()
        // An empty msg adds nothing, so the request carries only the prompt and history.
        if (msg.isNotEmpty()) {
            msgList.add(Message("user", msg, now))
        }
        // The prompt goes in last at index 0, so it always leads: history [a, b] plus msg gives
        // [prompt, a, b, msg].
        msgList.add(0, Message("system", prompt, System.currentTimeMillis()))

        val params = Ask(roleId, maxToken, true, lastTime ?: now, msgList).toParams()

        // This method does not switch to Dispatchers.IO, so the reads and the request run in the
        // caller's coroutine context.
        NetworkHelper.requestChunked(chatOpenAiUrl, params, callback)
    }

    suspend fun login(fcmToken: String): ResponseData<LoginData> {
        // withContext keeps the request off the caller's thread; the anonymous TypeToken subclass
        // keeps the generic type for Gson parsing.
        return withContext(Dispatchers.IO) {
            val params = Params.create("fcm_token", fcmToken)
            NetworkHelper.request(loginUrl, params, object : TypeToken<LoginData>() {}.type)
        }
    }

    suspend fun rewardUser(type: Int): ResponseData<RewardResponseData> {
        return withContext(Dispatchers.IO) {
            // The int type is sent as a string parameter.
            val params = Params.create("type", type.toString())
            NetworkHelper.request(rewardUrl, params, object : TypeToken<RewardResponseData>() {}.type)
        }
    }

    suspend fun chatAvailableCnt(): ResponseData<UsageData> {
        return withContext(Dispatchers.IO) {
            // No parameters are sent, so the request carries only whatever NetworkHelper adds
            // itself.
            NetworkHelper.request(usageUrl, null, object : TypeToken<UsageData>() {}.type)
        }
    }

    suspend fun consumeChatCnt(): ResponseData<ConsumeResponseData> {
        return withContext(Dispatchers.IO) {
            NetworkHelper.request(deductUrl, null, object : TypeToken<ConsumeResponseData>() {}.type)
        }
    }

    suspend fun rewardAbleCnt(type: Int): ResponseData<RewardedData> {
        return withContext(Dispatchers.IO) {
            val params = Params.create("type", type.toString())
            NetworkHelper.request(chatRewardedUrl, params, object : TypeToken<RewardedData>() {}.type)
        }
    }
}
