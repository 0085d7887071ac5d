package mivatia.ai.ui.role.review

import app.context.NavigationEventHelper as EventLogger
import mivatia.ai.databinding.DialogReviewDislikeBinding

// Logs the dislike review with the typed feedback, or "unfill" when nothing was typed.
internal suspend fun ReviewRoleBottomDialog.submitTextCoroutine(binding: DialogReviewDislikeBinding) {
    // The field text is read inside the block, so it reflects the field at logging time.
    submitReview { rate, date, tag ->
        val text = binding.editText.text?.toString()?.trim() ?: ""
        EventLogger.logChatResultFeedback("dislike", data.roleId.toString(), data.from.str, rate.toString(), tagsHelper.selectedKey(), if (text.isEmpty()) "unfill" else text, date.toString(), com.facebook.share.internal.d.q0(10, tag))
    }
}
