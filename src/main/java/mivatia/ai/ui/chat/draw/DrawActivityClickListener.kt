/*
 * Routes taps on the draw screen's buttons to DrawActivity, choosing the behaviour from the action
 * code fixed at construction. Clearing and sending read or change the prompt in the activity's
 * styleViewModel, and sharing hands the recycler view and role id to drawContentHelper. Clearing
 * history does not delete at once: it logs an analytics event and opens a confirmation dialog
 * whose Delete button runs ClearHistoryClickListener.
 */
package mivatia.ai.ui.chat.draw

import android.view.View
import analytics.EventTracker
import style.DialogStyle.DEFAULT as DialogConfig
import mivatia.ai.R
import mivatia.ai.base.dialog.SimpleNoTitleDialog
import mivatia.ai.ui.chat.DialogClickListener

// action: 0 clears the prompt, 1 sends it, 2 clears the history, 3 shares the list, else goes back.
internal class DrawActivityClickListener(
    private val activity: DrawActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.styleViewModel.setPrompt("")
            }

            1 -> {
                // The prompt is trimmed before sending, so surrounding spaces are never passed on,
                // and it goes with the current style id.
                activity.routeSend(
                    activity.drawContentHelper,
                    activity.styleViewModel.prompt.trim(),
                    activity.styleViewModel.styleId,
                    false,
                )
            }

            2 -> {
                handleClear()
            }

            3 -> {
                activity.drawContentHelper.shareRecyclerView(
                    activity.binding.recyclerView,
                    activity.roleInfo.roleId,
                )
            }

            else -> {
                activity.handleBackPressed()
            }
        }
    }

    private fun handleClear() {
        // These values are read at tap time and captured by the dialog listener, so Delete acts on
        // the state from when the button was pressed.
        val controller = activity.drawContentHelper
        val roleId = activity.roleId
        val conversationId = activity.conversationId
        // The !! throws if the activity has no session entity yet, before any dialog appears.
        val sessionEntity = activity.sessionEntity!!
        val recyclerView = activity.binding.recyclerView
        val cleanIcon = activity.binding.imageView3
        val shareIcon = activity.binding.imageView4
        val stopBar = activity.binding.chatStop.rootView
        // The event is logged on tap, even if the user then cancels.
        EventTracker.trackEventChecked("chat_historyclear_click", null)
        val dialog =
            SimpleNoTitleDialog(
                controller.activity,
                DialogConfig,
            )
        dialog.title = R.string.chat_reset_title
        dialog.positiveText = R.string.string_delete
        dialog.negativeText = R.string.core_cancel
        // Delete clears the history; Cancel closes the dialog (DialogClickListener mode 1).
        dialog.positiveListener =
            ClearHistoryClickListener(
                controller,
                recyclerView,
                stopBar,
                roleId,
                shareIcon,
                cleanIcon,
                conversationId,
                sessionEntity,
            )
        dialog.negativeListener = DialogClickListener(dialog, 1)
        dialog.show()
    }
}
