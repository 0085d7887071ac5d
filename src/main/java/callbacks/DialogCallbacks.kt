package callbacks

import app.ime.hideKeyboard
import mivatia.ai.ui.role.review.ReviewRoleBottomDialog

/**
 * Tap callbacks handed to touch listeners; the kind picks the reaction.
 * Kind 15: a tap on the review dialog's tag list closes the keyboard of its feedback field.
 */
class DialogCallbacks(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            15 -> (target as ReviewRoleBottomDialog).binding.editText.hideKeyboard()
            else -> throw IllegalStateException("DialogCallbacks kind $kind is not defined")
        }
    }
}
