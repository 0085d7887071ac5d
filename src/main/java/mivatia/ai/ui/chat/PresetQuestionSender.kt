/*
 * Sends the preset sample question chosen by questionIndex. It builds a question entity and an
 * empty answer entity for the current session, loads the chat page on the main thread, and then
 * starts the request through ChatRequester. A ChatReplyCallback carries the new pair and drives
 * the reply.
 */
package mivatia.ai.ui.chat

import androidx.recyclerview.widget.RecyclerView
import api.ChatRequester
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.chat.message.AnsModel
import app.chat.message.AskModel
import app.usage.UsageRepository
import mivatia.ai.arch.db.entity.ConvEntity

/**
 * Sends a preset sample question as if the user typed it in the composer.
 */
class PresetQuestionSender(
    val activity: ChatDetailActivity,
    val questionIndex: Int,
    val conversationKey: String,
    val autoScroll: Boolean,
    val messageList: RecyclerView,
) {

    suspend fun send() {
        // Only paid roles call fetchSuccess, and that call finishes before any message is built.
        if (activity.role.paid) {
            UsageRepository.fetchSuccess()
        }
        // the question text is the string resource named "q" followed by the index
        val questionText = activity.getString(
            activity.resources.getIdentifier("q$questionIndex", "string", activity.packageName)
        )
        val x = activity.sessionId
        val entity = ConvEntity(1, 0, questionText, x, 0, 0)
        val conversation = AskModel(entity)
        val x1 = activity.sessionId
        // The answer's insert date is one more than the question's, so it sorts after it; a
        // question at 1000 gives an answer at 1001.
        val l = conversation.data.insertDate + 1L
        val entity1 = ConvEntity(2, 0, "", x1, 2, 0, l)
        val message = AnsModel(entity1, 0)
        // The page must be loaded on the main thread before the request starts and callbacks begin
        // to touch the list.
        withContext(Dispatchers.Main) { loadChatPage(activity, conversationKey) }
        val callback = ChatReplyCallback(autoScroll, activity, conversationKey, messageList, message, conversation, questionText)
        // The request gets the index rather than the resolved text.
        ChatRequester.request(activity, questionIndex, callback)
    }
}
