package mivatia.ai.ui.role.review

import androidx.lifecycle.withResumed
import mivatia.ai.databinding.DialogReviewDislikeBinding
import mivatia.ai.ui.role.review.ReviewTagHost as ReviewTagsHelper

// Attaches the tag list once the dialog has reached the resumed state.
internal suspend fun ReviewRoleBottomDialog.ResumedTagsRefreshCoroutine(binding: DialogReviewDislikeBinding) {
    // withResumed suspends until the resumed state and is cancelled with the scope if the dialog
    // closes first.
    bottomSheetDialog.lifecycle.withResumed {
        tagsHelper.setupRecyclerView(binding.recyclerView)
    }
}
