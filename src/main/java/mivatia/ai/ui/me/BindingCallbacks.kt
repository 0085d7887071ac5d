package mivatia.ai.ui.me

import mivatia.ai.databinding.DialogReviewDislikeBinding
import mivatia.ai.ui.role.review.ReviewRoleBottomDialog

/**
 * Change callbacks that update a binding; the kind picks the update.
 * Kind 1 (binding: the review dialog's, target: the dialog): after the tag selection changes, the
 * submit button is enabled when a tag is selected or feedback is typed.
 */
class BindingCallbacks(private val kind: Int, private val binding: Any, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                val reviewBinding = binding as DialogReviewDislikeBinding
                val dialog = target as ReviewRoleBottomDialog
                // selectedKey() is "0" when no tag is selected.
                val hasTags = dialog.tagsHelper.selectedKey() != "0"
                val hasText = !reviewBinding.editText.text?.toString()?.trim().isNullOrEmpty()
                reviewBinding.textView4.isEnabled = hasTags || hasText
            }
            else -> throw IllegalStateException("BindingCallbacks kind $kind is not defined")
        }
    }
}
