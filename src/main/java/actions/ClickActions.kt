package actions

import android.view.View
import app.voice.AppScopes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mivatia.ai.databinding.DialogReviewDislikeBinding
import mivatia.ai.ui.role.review.ReviewRoleBottomDialog
import mivatia.ai.ui.role.review.submitTextCoroutine

/**
 * Click reactions; the kind picks the action.
 * Kind 11: the review dialog's submit button logs the dislike with the selected tags and the typed
 * feedback, then closes the dialog.
 */
class ClickActions(private val kind: Int, private val target: Any, private val binding: Any) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            11 -> {
                val dialog = target as ReviewRoleBottomDialog
                val reviewBinding = binding as DialogReviewDislikeBinding
                // Ignore repeated taps while the review is being sent.
                if (dialog.submitting.value == true) return
                dialog.submitting.value = true
                // App-wide scope, so the log is not cancelled when the dialog closes.
                AppScopes.appScope.launch(Dispatchers.IO) {
                    dialog.submitTextCoroutine(reviewBinding)
                    withContext(Dispatchers.Main) {
                        dialog.submitting.value = false
                        dialog.dismiss()
                    }
                }
            }
            else -> throw IllegalStateException("ClickActions kind $kind is not defined")
        }
    }
}
