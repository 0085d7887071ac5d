/*
 * Gathers what one reply request needs and sends it. The role's config entity comes from
 * ManageViews.roleConfigCache or, on a miss, from RoleConfigDao, and supplies the memory and the
 * user prompt. The model id and system prompt come from roleInfo. ChatApi.sendWithHistory then
 * reports back to a new RoleChatSender.
 */
package app.chat.reply

import androidx.recyclerview.widget.RecyclerView
import chat.storage.RoleConfigDao
import app.chat.message.AnsModel
import app.api.ChatApi
import mivatia.ai.arch.db.entity.RoleConfigEntity
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.ui.chat.input.ManageViews
import mivatia.ai.ui.home.ChatHelper

class RoleConfigSender(
    private val roleInfo: RoleInfo,
    private val chatState: AnsModel,
    private val timestamp: Long,
    private val handler: AnswerActions,
    private val pageFrom: ChatHelper.PageFrom,
    private val inputType: ChatHelper.InputType,
    private val recyclerView: RecyclerView,
    private val sessionKey: String,
    private val isRegenerate: Boolean,

    ) {

    suspend fun send() {
        val roleId = roleInfo.roleId

        val roleConfigCache = ManageViews.roleConfigCache

        // 获取 RoleConfigEntity，缓存中没有时从数据库读取
        val roleConfigEntity = (roleConfigCache.get(roleId) as RoleConfigEntity?
            ?: RoleConfigDao.getInstance().getRoleConfig(roleId))

        // 获取其他参数
        val fullRoleInfo = roleInfo
        val modelId = fullRoleInfo.modelId
        // The conversation id is read from chatState's data, which RoleChatSender overwrites after
        // it stores a finished reply.
        val conversationId = chatState.data.id
        val systemPrompt = fullRoleInfo.systemPrompt
        val chatHistory = roleConfigEntity.memory
        val userWorld = roleConfigEntity.buildUserPrompt()

        val requestLength = 50

        // 发起请求
        ChatApi.sendWithHistory(roleId, modelId, conversationId, timestamp, systemPrompt, chatHistory, userWorld, requestLength,
            RoleChatSender(chatState, handler, roleInfo, pageFrom, inputType, recyclerView, sessionKey, isRegenerate)
        )
    }
}
