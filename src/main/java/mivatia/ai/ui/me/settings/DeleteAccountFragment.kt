/*
 * Runs the delete-account page. onViewCreate logs a page view, loads the avatar, makes the
 * reminder phrase inside the description clickable, wires the textEmail view and starts an
 * AccountDeleteCoroutine on the binding. Deletion goes through deleteAccount, which shows a
 * confirmation dialog only while textEmail is activated. The dialog's confirm button leads through
 * onDeleteClick to realDeleteAccount, which launches DeleteAccountTask in the fragment's
 * lifecycleScope.
 */
package mivatia.ai.ui.me.settings

import app.upload.ActionLambda
import analytics.EventTracker
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.login.AuthManager
import style.DialogStyle.DEFAULT as FragmentClickAction
import com.bumptech.glide.Glide
import helpers.AccountDeleteCoroutine
import helpers.DeleteAccountTask
import helpers.DeleteDialogListener
import launcher.CoroutineLauncher
import app.ui.UiUtils
import app.ui.setOnClick
import mivatia.ai.R
import mivatia.ai.base2.MivaTiaBaseFragment
import mivatia.ai.base.dialog.SimpleDialog
import mivatia.ai.databinding.FragmentDeleteAccountBinding
import mivatia.ai.ui.survey.SurveyActivity

class DeleteAccountFragment : MivaTiaBaseFragment<FragmentDeleteAccountBinding>() {

    companion object {
        @Suppress("UNUSED_PARAMETER")
        fun onDeleteClick(fragment: DeleteAccountFragment, view: View) {
            fragment.realDeleteAccount()
        }
    }

    fun deleteAccount() {
        // Reads the nullable backing binding, so a call after the view is destroyed does nothing.
        val binding = _binding
        if (binding != null) {
            // The delete button only acts once it has been activated
            if (binding.textEmail.isActivated) {
                EventTracker.trackEvent("delete_account_click", null)
                context?.let {
                    val dialog = SimpleDialog(it, FragmentClickAction)
                    dialog.titleRes = R.string.delete_account_query
                    dialog.contentRes = R.string.delete_account_dialog_des
                    dialog.cancelRes = R.string.cancel
                    dialog.confirmRes = R.string.delete
                    dialog.onConfirm = { view -> onDeleteClick(this, view) }
                    dialog.show()
                }
            } else {
                UiUtils.showToast(R.string.delete_account_toast_tip)
            }
        }
    }

    fun importantReminderClick() {
        context?.let {
            startActivity(SurveyActivity.newIntent(it, "https://docs.example/important-reminder", false))
        }
    }

    private fun realDeleteAccount() {
        // The task runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed.
        CoroutineLauncher.launch(lifecycleScope, block = DeleteAccountTask(this, null))
    }

    override fun onViewCreate(binding: FragmentDeleteAccountBinding, savedInstanceState: Bundle?) {
        EventTracker.trackEvent("delete_account_pv", null)
        Glide.with(this).load(AuthManager.getAvatarUrl()).placeholder(R.drawable.avatar_placeholder).into(binding.imagePro)

        val emailText = binding.textName
        emailText.highlightColor = Color.TRANSPARENT
        val description = getString(R.string.delete_account_des)
        val reminder = getString(R.string.important_reminder)
        val builder = SpannableStringBuilder(description)
        // The description resource must contain the reminder text, because indexOf returns -1
        // otherwise and setSpan rejects a negative start. Example: description "Read the Important
        // reminder" with reminder "Important reminder" gives start 9 and end 27.
        val start = description.indexOf(reminder)
        val length = reminder.length
        val end = start + length
        val span = DeleteDialogListener(this, emailText)
        builder.setSpan(span, start, end, 33)
        emailText.text = builder
        // LinkMovementMethod lets the clickable span receive taps, and the transparent highlight
        // set above hides the tap highlight.
        emailText.movementMethod = LinkMovementMethod.getInstance()

        val tvDelete = binding.textEmail
        val actionId = 21
        tvDelete.setOnClick(ActionLambda(this, actionId))

        CoroutineLauncher.launch(lifecycleScope, block = AccountDeleteCoroutine(binding, null))
    }
}
