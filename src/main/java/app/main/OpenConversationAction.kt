/*
 * Starts the chat screen for one role with push as its source, passing the stored session, which
 * may be null.
 */
package app.main

import androidx.appcompat.app.AppCompatActivity
import app.chat.ChatIntents as ChatNavigator
import app.core.MultiRoleHolder
import mivatia.ai.arch.db.entity.ConvSessionEntity
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.ui.home.ChatHelper

// 打开会话入口的闭包辅助类。
class OpenConversationAction(
    private val host: MultiRoleHolder,
    private val info: RoleInfo,
    private val entity: ConvSessionEntity?
) {

    fun open() {
        // host.value must hold an AppCompatActivity, or this cast throws.
        val activity = host.value as AppCompatActivity
        activity.startActivity(
            ChatNavigator.openChat(
                activity,
                info.type,
                info.roleId,
                ChatHelper.PageFrom.PUSH,
                entity
            )
        )
    }

}
