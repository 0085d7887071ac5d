/*
 * Runs a chat send on the IO dispatcher. It hands the same ten arguments to a new SendChatRequest
 * and suspends until `send` returns, then resumes the caller on its original context.
 */
package app.chat.reply

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.chat.message.AnsModel
import app.chat.message.AskModel
import mivatia.ai.arch.db.entity.ConvSessionEntity
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.ui.home.ChatHelper

class LaunchSendChatRequest(
    private val roleInfo: RoleInfo,
    private val sessionId: Long,
    private val askModel: AskModel,
    private val ansModel: AnsModel,
    private val helper: AnswerActions,
    private val session: ConvSessionEntity?,
    private val recyclerView: RecyclerView,
    private val pageFrom: ChatHelper.PageFrom,
    private val inputType: ChatHelper.InputType,
    private val message: String
) {
    suspend fun launch() {
        // Only the dispatcher changes here, and any exception from `send` reaches the caller of
        // `launch`.
        withContext(Dispatchers.IO) {
            SendChatRequest(
                roleInfo, sessionId, askModel, ansModel, helper,
                session, recyclerView, pageFrom, inputType, message
            ).send()
        }
    }
}
