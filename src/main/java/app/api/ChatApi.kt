/*
 * Builds chat requests from a preset, a message history and optional user text, and streams the
 * reply to a callback. sendConversation and sendWithHistory load a session's stored messages
 * through ConvDao, convert them to Message and pass them to sendAsk. sendAsk orders the turns,
 * builds the Ask params, lowers a paid model use counter in UserPrefs for non-VIP users when a
 * model style is set, and calls ApiClient.requestChunk.
 */
package app.api

import app.prefs.UserPrefs
import app.ads.gate.VipManager
import app.config2.ModelAbTestGroup
import app.chat.reply.RoleChatSender
import callback.ChatCallback
import chat.storage.ConvDao
import storage.ChatDatabaseImpl
import util.ExecutorUtils
import mivatia.ai.arch.net.bean.Ask
import mivatia.ai.arch.net.bean.Message

object ChatApi {
    val rewardedUrl: String = "https://api.service.example/chat/rewarded"

    val openAiUrl: String = "https://api.service.example/chat/openai"

    val inspirationUrl: String = "https://api.service.example/chat/inspiration"

    suspend fun sendAsk(
        listener: ChatCallback,
        maxTokenForShortReply: Int,
        maxTokenForLongReply: Int,
        requestType: String,
        firstChatDate: Long?,
        preset: String,
        reward: String,
        modelStyle: String,
        history: Array<Message>
    ) {
        // Inserting each entry at index 0 reverses the history: [a, b, c] becomes [c, b, a].
        val list = ArrayList<Message>()
        for (msg in history) {
            list.add(0, msg)
        }
        val now = System.currentTimeMillis()
        // An empty requestType adds no user turn; otherwise it goes last, after the reversed
        // history.
        if (requestType.length > 0) {
            list.add(Message("user", requestType, now))
        }
        // Added after the loop so the system preset always sits at index 0, e.g. [system, c, b, a,
        // user].
        list.add(0, Message("system", preset, System.currentTimeMillis()))
        val ask = Ask(maxTokenForShortReply, maxTokenForLongReply, true, firstChatDate ?: now, list, reward, modelStyle)
        val params = ask.toParams()
        if (params.get("model_style") != null && !VipManager.isVip()) {
            // Count down the paid model uses of non-VIP users
            val store = UserPrefs.store
            val usage = store.getInt("paid_model_usage", 0) - 1
            ExecutorUtils.edit(store) { it.putInt("paid_model_usage", usage) }
        }
        params.set("model_abtest", ModelAbTestGroup.getStringValue())
        ApiClient.requestChunk(openAiUrl, params, listener)
    }

    suspend fun sendConversation(
        roleId: Int,
        modelId: Int,
        sessionId: Long,
        content: String,
        systemPrompt: String,
        memory: String,
        persona: String,
        maxTokens: Int,
        listener: ChatCallback
    ) {
        val dao = ConvDao.getInstance()
        // Loads stored messages for sessionId through ChatDatabaseImpl; the cast throws
        // ClassCastException if dao.db has another type.
        val msgs = (dao.db as ChatDatabaseImpl).loadMessages(0, maxTokens, sessionId)
        val first = dao.getFirstBySession(sessionId)
        // Null when the session has no first entry, which sendAsk replaces with the current time.
        val firstDate = first?.insertDate
        val list = ArrayList<Message>(msgs.size)
        for (msg in msgs) {
            list.add(msg.toMessage())
        }
        val arr =
            list.toTypedArray()
        val copy =
            arr.copyOf()
        sendAsk(listener, roleId, modelId, content, firstDate, systemPrompt, memory, persona, copy)
    }

    suspend fun sendWithHistory(
        maxTokenForShortReply: Int,
        maxTokenForLongReply: Int,
        sessionId: Long,
        requestType: Long,
        preset: String,
        reward: String,
        modelStyle: String,
        historyLimit: Int,
        listener: RoleChatSender
    ) {
        val dao = ConvDao.getInstance()
        val msgs = dao.resetSession(sessionId, requestType, 0, historyLimit)
        val first = dao.getFirstBySession(requestType)
        val firstDate = first?.insertDate
        val list = ArrayList<Message>(msgs.size)
        for (msg in msgs) {
            list.add(msg.toMessage())
        }
        val arr =
            list.toTypedArray()
        val copy =
            arr.copyOf()
        // Passes an empty requestType, so sendAsk appends no user turn and sends only the preset
        // and the stored history.
        sendAsk(listener, maxTokenForShortReply, maxTokenForLongReply, "", firstDate, preset, reward, modelStyle, copy)
    }
}
