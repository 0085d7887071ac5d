/*
 * Hides the keyboard on the given activity, then shows the VIP dialog for the role. The dialog
 * gets a VipAdapterHolder that wraps the list, role, answer model and answer actions.
 */
package app.chat.reply

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.ime.hideKeyboard
import app.chat.message.AnsModel
import mivatia.ai.arch.ad.VIPDialog
import mivatia.ai.arch.net.role.RoleInfo

class ShowVipDialogAction(
    private val activity: Activity,
    private val roleInfo: RoleInfo,
    private val callback: AnsModel,
    private val recyclerView: RecyclerView,
    private val helper: AnswerActions
) {
    fun show() {
        hideKeyboard(activity)
        VIPDialog(activity, VipAdapterHolder(recyclerView, roleInfo, callback, helper), roleInfo).show()
    }
}
