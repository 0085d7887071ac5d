/*
 * Saves a built-in reply to the chat repository and logs its receipt through AppHelper. Then, on
 * the main thread, it makes the list's last row fully opaque and scrolls to the bottom.
 */
package mivatia.ai.ui.chat

import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.lifecycleScope
import context.VipNavigator as AppHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.chat.message.AnsModel

class BuiltInConvUpdateLambda(private val replyType: Int, private val view: RecyclerView, private val activity: ChatDetailActivity, private val convItem: AnsModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val ids = activity.chatRepo.insertConv(convItem.data)
        // The first returned id is written back onto the message, so an empty result would throw
        // here.
        convItem.data.id = ids[0]
        val type: String
        val received: String
        if (convItem.data.state == 0) {
            type = if (replyType == 2) "2" else "0"
            received = "TURE"
        } else {
            type = "unknown"
            received = "FALSE"
        }
        AppHelper.logMessageReceived(activity.roleInfo.roleId, "built_in", received, type)
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // With no items the position is -1, so no holder is found and nothing changes.
            view.findViewHolderForLayoutPosition((view.adapter?.itemCount ?: 0) - 1)?.itemView?.alpha = 1f
            view.scrollBy(0, Integer.MAX_VALUE)
        }
    }
}
