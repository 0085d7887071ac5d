/*
 * Logs a "like" chat-result feedback event for the binder's role, with the value returned by
 * refreshConvs, the message timestamp and a label built from the message content.
 */
package mivatia.ai.ui.home

import chat.storage.ConvDao
import app.context.NavigationEventHelper
import message.ChatMessage
import mivatia.ai.ui.role.review.ReviewRoleBottomDialog

suspend fun likeEvent(
    binder: ChatListBinder,
    message: ChatMessage?
) {
    val count = ConvDao.getInstance().refreshConvs()
    val roleId = binder.role.roleId.toString()
    val from = ReviewRoleBottomDialog.From.FLOAT_INCHAT.str
    val countText = count.toString()
    // A null message, or one with null content, logs end time "0" and an empty label.
    val endTime = (message?.timestamp ?: 0L).toString()
    val label = message?.content?.let { com.facebook.share.internal.d.q0(10, it) } ?: ""
    NavigationEventHelper.logChatResultFeedback("like", roleId, from, countText, "0", "unfill", endTime, label)
}
