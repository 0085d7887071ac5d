/*
 * Stores a sent message, fills an empty session description, and logs the send.
 */
package mivatia.ai.ui.chat

import context.VipNavigator as AppHelper
import app.chat.message.AskModel

class SaveSessionDescriptionCoroutine(
    private val holder: AskModel,
    private val activity: ChatDetailActivity,
    private val text: String,
    private val source: String,
    private val description: String,
) {
    suspend fun run() {
        val list = activity.chatRepo.insertConv(holder.data)
        // The first returned id becomes the message's id, so an empty result list would throw
        // here.
        holder.data.id = list[0]
        val session = activity.session
        if (session != null) {
            // "No message" counts as empty. A session showing it has its description replaced, as
            // does one with an empty description.
            val preview = if (session.des == "No message") "" else session.des
            if (preview.isEmpty()) {
                session.des = description
                activity.configRepo.updateSessions(session)
            }
        }
        // The -1 argument is passed here as the code gives it.
        AppHelper.logMessageSend(activity.role.roleId, -1, text, source)
    }
}
