/*
 * Shows a bottom sheet for dislike feedback on a role, using TopHandleBottomDialog with the review
 * layout binding. When prepared, it logs a review in the background through submitReview. bindView
 * wires the touch and click handlers, the text watcher, the submitting observer and the tag-change
 * callback, and attaches the tag list once the dialog resumes. submitReview is shared with the
 * submit coroutines: it reads the role's rate and falls back to the latest stored message when the
 * data carries none.
 */
package mivatia.ai.ui.role.review

import actions.ClickActions
import android.content.Context
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import callbacks.DialogCallbacks
import com.drake.brv.i_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.w_2
import app.ui.KeyboardVisibilityWatcher as KeyboardWatcher
import app.ui.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mivatia.ai.ui.vip.FunctionObserver
import repository.RoleRepository
import app.voice.AppScopes
import mivatia.ai.databinding.DialogReviewDislikeBinding
import mivatia.ai.ui.me.BindingCallbacks
import mivatia.ai.ui.role.create.helper.LongPressTouchListener as ActionTouchListener
import mivatia.ai.ui.role.create.helper.TopHandleBottomDialog
import mivatia.ai.ui.role.report.ReportActions
import mivatia.ai.ui.role.review.ReviewTagHost as ReviewTagsHelper
import mivatia.ai.R

/**
 * ReviewRoleBottomDialog - bottom dialog for dislike feedback
 */
class ReviewRoleBottomDialog(context: Context, val data: Data, val tagsHelper: ReviewTagsHelper) :
    TopHandleBottomDialog<DialogReviewDislikeBinding>(
        context,
        R.color.color_1c1d21,
        R.color.color_1c1d21,
        2
    ) {

    /**
     * Starts false; bindView observes it with the dialog as owner, so changes reach the binding
     * only while the dialog is active.
     */
    val submitting = MutableLiveData(false)

    // Looks up the role's value and, when the data carries no message, the latest stored one, then passes them on.
    internal suspend fun submitReview(block: suspend (rate: Int, insertDate: Long, tag: String) -> Unit) {
        val rate = RoleRepository.getRate(data.roleId)
        var insertDate = data.insertDate
        var tag = data.content
        // The fallback needs both values empty: insertDate 0 with content "hi" keeps both as
        // given. If no latest message exists, they stay 0 and empty.
        if (insertDate == 0L && tag.isEmpty()) {
            RoleRepository.transaction {
                RoleRepository.latestMessage()?.let {
                    insertDate = it.insertDate
                    tag = it.content
                }
            }
        }
        // The block gets the rate plus the resolved date and message text.
        block(rate, insertDate, tag)
    }

    override fun onPrepare() {
        // Runs on the app-wide scope on IO, so the logging is not tied to the dialog's lifecycle.
        AppScopes.appScope.launch(Dispatchers.IO) {
            submitReviewCoroutine()
        }
    }

    override fun bindView(binding: DialogReviewDislikeBinding) {
        super.bindView(binding)

        binding.recyclerView.setOnTouchListener(ActionTouchListener(DialogCallbacks(this, 15)))

        // Uses the dialog's lifecycleScope, so the wait for the resumed state is cancelled if the
        // dialog is destroyed first.
        bottomSheetDialog.lifecycleScope.launch {
            ResumedTagsRefreshCoroutine(binding)
        }

        with(binding) {
            textView4.onClick(ClickActions(11, this@ReviewRoleBottomDialog, binding))
            root.onClick(ReportActions(this@ReviewRoleBottomDialog, 1))
        }

        submitting.observe(bottomSheetDialog, FunctionObserver(24, ReportActions(binding, 2)))

        binding.editText.addTextChangedListener(w_2(this, 3))

        // Replaces any earlier onChanged callback each time the view is bound.
        tagsHelper.onChanged = BindingCallbacks(1, binding, this)
    }

    override fun setupDialog() {
        super.setupDialog()
        bottomSheetDialog.window?.apply {
            // The window is not resized for the keyboard; the keyboard watcher reports visibility
            // changes to this dialog instead.
            attributes.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
            KeyboardWatcher(context, i_2(this@ReviewRoleBottomDialog, 13)).setupWindow(this)
        }
        // With skipCollapsed, hiding goes straight from expanded to hidden.
        bottomSheetDialog.behavior.skipCollapsed = true
        bottomSheetDialog.setCanceledOnTouchOutside(true)
    }

    override fun initViews() {
    }

    override fun expand() {
        // Sets the sheet behavior to expanded and keeps it hideable, then records the same state
        // on this dialog.
        bottomSheetDialog.apply {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            behavior.setHideable(true)
        }
        setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun getRootView(binding: DialogReviewDislikeBinding): View = binding.rootLayout

    enum class From(val str: String) {
        LONGPRESS_MESSAGE("longpress_message"),
        FLOAT_INCHAT("float_inchat"),
        FLOAT_LEAVECHAT("float_leavechat")
    }
}
