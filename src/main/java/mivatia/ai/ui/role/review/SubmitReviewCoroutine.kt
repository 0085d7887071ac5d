/*
 * Logs a dislike result through submitReview's rate, date and message, with the selected tag key
 * and an empty feedback text field.
 */
package mivatia.ai.ui.role.review

import app.context.NavigationEventHelper as EventLogger
// Logs the dislike review without any typed feedback.
internal suspend fun ReviewRoleBottomDialog.submitReviewCoroutine() {
    submitReview { rate, date, tag ->
        EventLogger.logChatResultFeedback("dislike", data.roleId.toString(), data.from.str, rate.toString(), tagsHelper.selectedKey(), "", date.toString(), com.facebook.share.internal.d.q0(10, tag))
    }
}
