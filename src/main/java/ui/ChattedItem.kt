/*
 * List row for a role's chat session, holding its last message and time. Its item id is the role
 * id widened to Long.
 */
package ui

import v0.ListItem
import mivatia.ai.arch.db.entity.ConvSessionEntity

data class ChattedItem(
    val roleId: Int,
    val lastMsg: String?,
    val lastMsgTime: Long,
    val sessionEntity: ConvSessionEntity
) : ListItem {
    override fun getItemId(): Long {
        return roleId.toLong()
    }

    override fun toString(): String =
        "ChattedItemModel(roleId=$roleId, lastMsg=$lastMsg, lastMsgTime=$lastMsgTime, sessionEntity=$sessionEntity)"
}
