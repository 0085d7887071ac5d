package app.chat.reply

import androidx.recyclerview.widget.RecyclerView
import app.api.ChatApi
import chat.storage.RoleConfigDao
import app.chat.message.AnsModel
import app.chat.message.AskModel
import mivatia.ai.arch.db.entity.ConvSessionEntity
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.ui.chat.input.ManageViews
import mivatia.ai.ui.home.ChatHelper

class SendChatRequest(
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
    suspend fun send() {
        val roleId = roleInfo.roleId
        // A config held in the in-memory cache is used first, and the DAO is read only on a cache
        // miss.
        val config = ManageViews.roleConfigCache[roleId]
            ?: RoleConfigDao.getInstance().getRoleConfig(roleId)

        // The request is built from role fields, the role config's memory and prompt, and the
        // question text, with the token limit fixed at 50. Reply handling is given to a
        // ChatSessionLoader built from the remaining arguments.
        ChatApi.sendConversation(
            roleId = roleId,
            modelId = roleInfo.modelId,
            sessionId = sessionId,
            content = askModel.data.content,
            systemPrompt = roleInfo.systemPrompt,
            memory = config.memory,
            persona = config.buildUserPrompt(),
            maxTokens = 50,
            listener = ChatSessionLoader(
                ansModel, sessionId, helper, session, recyclerView,
                askModel, roleInfo, pageFrom, inputType, message
            )
        )
    }
}
