/*
 * Shows the ad dialog over the current activity after hiding the keyboard. Its shown callback
 * scrolls the list and its closed callback hands the list, role, answer model and actions on.
 */
package app.chat.reply

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import lifecycle.ActivityTracker
import app.ime.hideKeyboard
import app.chat.message.AnsModel
import mivatia.ai.arch.ad.AdDialog
import mivatia.ai.arch.net.role.RoleInfo

class ShowAdDialogAction(
    private val roleInfo: RoleInfo,
    private val callback: AnsModel,
    private val recyclerView: RecyclerView,
    private val helper: AnswerActions
) {
    fun show() {
        // If there is no tracked activity, or it isn't an AppCompatActivity, this returns without
        // showing anything.
        val activity = ActivityTracker.currentActivity?.get() as? AppCompatActivity ?: return
        hideKeyboard(activity)

        AdDialog(
            activity,
            AdDialogListener(
                onShown = ScrollPendingLambda(callback, recyclerView),
                onClosed = ChatRoleInfoLambda(recyclerView, roleInfo, callback, helper)
            ),
            roleInfo
        ).show()
    }
}
