package mivatia.ai.ui.role.report

import android.view.View
import app.ime.hideKeyboard
import mivatia.ai.databinding.DialogReviewDislikeBinding
import mivatia.ai.ui.role.review.ReviewRoleBottomDialog

/**
 * Reactions of the review dialog, one per kind; used as a click block (argument: the view) and as
 * an observer function (argument: the observed value).
 * Kind 1 (target: the dialog): a tap on the dialog's root closes the keyboard.
 * Kind 2 (target: the binding): while a review is submitting, the submit button is disabled.
 */
class ReportActions(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> (target as ReviewRoleBottomDialog).binding.editText.hideKeyboard()
            2 -> (target as DialogReviewDislikeBinding).textView4.isEnabled = value != true
            else -> throw IllegalStateException("ReportActions kind $kind is not defined")
        }
    }
}
