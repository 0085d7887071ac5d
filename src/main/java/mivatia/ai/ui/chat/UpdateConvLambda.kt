/*
 * Logs and stores an updated API reply, records its receipt only when its state is 0, and then
 * scrolls the list to its end on the main thread.
 */
package mivatia.ai.ui.chat

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.conversation.db.LogUtils
import context.VipNavigator as AppHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.chat.message.AnsModel

class UpdateConvLambda(private val replyType: Int, private val view: RecyclerView, private val activity: ChatDetailActivity, private val conv: AnsModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LogUtils.l(activity, "update ${conv.data.content}")
        // Unlike the built-in path, no returned ids are read, so the message id is left as it is.
        activity.chatRepo.insertConvs(arrayOf(conv.data))
        if (conv.data.state == 0) {
            val type = if (replyType == 2) "2" else "0"
            AppHelper.logMessageReceived(activity.roleInfo.roleId, "api_text", "TURE", type)
        }
        activity.lifecycleScope.launch(Dispatchers.Main) {
            view.scrollBy(0, Integer.MAX_VALUE)
        }
    }
}
