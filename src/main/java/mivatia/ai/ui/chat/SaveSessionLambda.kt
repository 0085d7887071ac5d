/*
 * Saves a sent question's conversation entry and copies the first returned id back into it. It
 * then fills the session description if empty and logs the send as coming from sample questions.
 */
package mivatia.ai.ui.chat

import context.VipNavigator as AppHelper
import app.chat.message.AskModel

class SaveSessionLambda(
    private val entityHolder: AskModel,
    private val activity: ChatDetailActivity,
    private val questionId: String,
    private val description: String
) {

    suspend operator fun invoke() {
        val ids = activity.chatRepo.insertConv(entityHolder.data)
        entityHolder.data.id = ids[0]
        activity.session?.let {
            // A description of "No message" counts as empty, so it is replaced as well.
            if ((if (it.des == "No message") "" else it.des).isEmpty()) {
                it.des = description
                activity.configRepo.updateSessions(it)
            }
        }
        AppHelper.logMessageSend(activity.roleInfo.roleId, -1, questionId, "samplequestions")
    }
}
