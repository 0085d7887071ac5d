/*
 * Sends one user message: it raises the sending flag, builds the question and an empty pending
 * reply, and shows both on the main thread. It then starts the chat request with a
 * ChatReplyCallback2 that streams the answer into that reply.
 */
package mivatia.ai.ui.chat

import androidx.recyclerview.widget.RecyclerView
import app.api.ChatApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.chat.message.AnsModel
import app.chat.message.AskModel
import mivatia.ai.arch.db.entity.ConvEntity

class SendMessageLambda(
    private val activity: ChatDetailActivity,
    private val text: String,
    private val voiceText: String,
    private val listView: RecyclerView,
    private val isRegenerate: Boolean,
    private val extraPrompt: String,
    private val extraQuery: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.sending.set(true)

        val userMessage = AskModel(
            ConvEntity(1, 0, text, activity.sessionId, 0, 0)
        )
        // The last entity argument is the question's insertDate plus one, so a question at 1000
        // gives 1001.
        val replyHolder = AnsModel(
            ConvEntity(2, 0, "", activity.sessionId, 2, 0, userMessage.data.insertDate + 1L),
            0
        )
        // withContext waits for the list update to finish before the request is sent.
        withContext(Dispatchers.Main, ChatInitLambda(listView, replyHolder, userMessage))

        // The request goes out with empty memory and persona and a maxTokens of 20, and the
        // callback gets the two messages built above and the same list view.
        ChatApi.sendConversation(
            roleId = activity.roleInfo.roleId,
            modelId = activity.roleInfo.modelId,
            sessionId = activity.sessionId,
            content = text,
            systemPrompt = voiceText,
            memory = "",
            persona = "",
            maxTokens = 20,
            listener = ChatReplyCallback2(
                voiceMode = isRegenerate,
                activity = activity,
                sessionId = extraPrompt,
                userMessage = userMessage,
                prompt = extraQuery,
                extraQuery = text,
                replyHolder = replyHolder,
                listView = listView
            )
        )
    }
}
