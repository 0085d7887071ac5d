/*
 * Sets the activity's sending flag, reads the role, model and session ids from it, and sends them
 * with conversationId to ChatApi.sendConversation. The reply goes to a ChatReplyCallback3 built
 * from the same activity, message, chatId and list.
 */
package mivatia.ai.ui.chat

import androidx.recyclerview.widget.RecyclerView
import app.api.ChatApi
import app.chat.message.AnsModel

/**
 * Sends the conversation request and handles the reply through [ChatReplyCallback3].
 */
class ChatHistoryLoader(
    val activity: ChatDetailActivity,
    val conversationId: String,
    val voiceEnabled: Boolean,
    val message: AnsModel,
    val chatId: String,
    val list: RecyclerView
) {
    suspend operator fun invoke() {
        // Set before the request goes out. ChatReplyCallback3.startEngine sets it again and
        // finishInput clears it when the reply ends.
        activity.sending.set(true)
        val roleId = activity.roleInfo.roleId
        val modelId = activity.roleInfo.modelId
        val sessionId = activity.sessionId

        val callback = ChatReplyCallback3(list, chatId, activity, message, voiceEnabled)
        ChatApi.sendConversation(
            roleId, modelId, sessionId, "", conversationId, "", "", 20, callback
        )
    }
}
