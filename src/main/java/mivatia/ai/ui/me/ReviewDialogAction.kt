/*
 * Runs one of two deferred actions: type 0 asks the fragment to start character creation with the
 * given context, any other type recomputes whether the review dialog may submit.
 */
package mivatia.ai.ui.me

import android.content.Context
import mivatia.ai.databinding.DialogReviewDislikeBinding
import mivatia.ai.ui.role.review.ReviewRoleBottomDialog

internal class ReviewDialogAction(
    private val actionType: Int,
    private val scope: Any,
    private val actionArg: Any
) : () -> Unit {

    override fun invoke() {
        when (actionType) {
            0 -> {
                val fragment = scope as MeFragment
                val activity = actionArg as Context
                fragment.authGoCreateChar(activity)
            }
            else -> {
                val binding = scope as DialogReviewDislikeBinding
                val dialog = actionArg as ReviewRoleBottomDialog
                val text = binding.editText.text?.toString()?.trim()
                // Submission is allowed when trimmed text is non-empty or a tag is selected;
                // whitespace-only text with no tags posts false.
                val hasRequiredInfo = !text.isNullOrEmpty() || dialog.tagsHelper.selectedPositions.isNotEmpty()
                dialog.submitting.postValue(hasRequiredInfo)
            }
        }
    }
}
