package mivatia.ai.ui.chat

import context.VipNavigator as AppHelper
import mivatia.ai.ui.chat.ChatReplyCallback2

class SaveSessionDescriptionCoroutine(
    private val holder: ChatReplyCallback2,
    private val activity: ChatDetailActivity,
    private val text: String,
    private val source: String,
    private val description: String,
) {
    suspend fun run() {
        val list = activity.convDao.insertConv(holder.entity)
        // The first id returned by the insert is written back, so the entity keeps the id it was
        // stored with.
        holder.entity.id = list[0]
        val session = activity.session
        if (session != null) {
            // "No message" counts as empty, so only a blank description is replaced by the new
            // text.
            val preview = if (session.description == "No message") "" else session.description
            if (preview.isEmpty()) {
                session.description = description
                activity.sessionDao.update(session)
            }
        }
        AppHelper.logMessageSend(activity.role.roleId, -1, text, source)
    }
}
