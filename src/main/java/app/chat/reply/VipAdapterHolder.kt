package app.chat.reply

import addialog.VipDialogCallback
import androidx.recyclerview.widget.RecyclerView
import app.chat.message.AnsModel
import mivatia.ai.arch.net.role.RoleInfo

/**
 * The chat list side of the VIP dialog opened from an answer: the list the answer is shown in,
 * the role and answer it was opened for, and the mark that the list must be redrawn once the user
 * became VIP (the dialog's VIP path sets it, then posts an [AdapterRefresher] on [recyclerView]).
 */
class VipAdapterHolder(
    @JvmField val recyclerView: RecyclerView,
    @JvmField val roleInfo: RoleInfo,
    @JvmField val item: AnsModel,
    @JvmField val helper: AnswerActions
) : VipDialogCallback {

    /** The list's refresh mark (read as `adapter.pendingRefresh`). */
    @JvmField
    val adapter = AdapterHolder.RefreshMark()
}
