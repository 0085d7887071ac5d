/*
 * One chat list row: role, optional last message, its time, and the session.
 */
package mivatia.ai.ui.chatted.model

import mivatia.ai.arch.db.entity.ConvSessionEntity

data class ChattedItemModel(
    val roleId: Int,
    val lastMsg: String?,

    val lastMsgTime: Long, // 上次聊天时间

    val sessionEntity: ConvSessionEntity
) {

}
