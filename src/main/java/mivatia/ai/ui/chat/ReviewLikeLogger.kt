package mivatia.ai.ui.chat

import app.context.NavigationEventHelper
import chat.storage.ConvDao
import mivatia.ai.ui.role.review.ReviewRoleBottomDialog

/**
 * Logs a "like" feedback event for the long-pressed message of [reviewState],
 * together with the current message count and the message's timestamp and content.
 */
class ReviewLikeLogger(
    val reviewState: MenuPopup,
) {

    /**
     * The like is logged with score "0" and "unfill" feedback text, for the long-press source.
     */
    suspend fun logLike() {
        // The refreshed conversation count is sent as the message count.
        val count = ConvDao.getInstance().refreshConvs()
        val s = reviewState.state.roleId.toString()
        val str = ReviewRoleBottomDialog.From.LONGPRESS_MESSAGE.str
        val s1 = count.toString()
        val model = reviewState.state.message
        NavigationEventHelper.logChatResultFeedback(
            "like",
            s,
            str,
            s1,
            "0",
            "unfill",
            model.timestamp.toString(),
            com.facebook.share.internal.d.q0(10, model.content),
        )
    }
}
