/*
 * Stores an answer's conversation data through the chat repository and writes the first returned
 * id back onto it. It logs a received message when the state is 0. After 200 ms on the main
 * dispatcher, it scrolls the list to its last item and shows the snap layout.
 */
package mivatia.ai.ui.chat

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import context.VipNavigator as AppHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.chat.message.AnsModel

class ConversationInitializer(
    private val source: Int,
    private val view: RecyclerView,
    private val item: AnsModel,
    private val activity: ChatDetailActivity
) {

    suspend fun initialize() {
        val id = activity.chatRepo.insertConv(item.data)[0]
        item.data.id = id
        if (item.data.state == 0) {
            // Source 2 is logged as "2" and every other source as "0".
            AppHelper.logMessageReceived(
                activity.roleInfo.roleId,
                "api_text",
                "TURE",
                if (source == 2) "2" else "0"
            )
        }
        activity.lifecycleScope.launch(
            Dispatchers.Main,
            block = {
                delay(200)
                view.adapter?.let { view.smoothScrollToPosition(it.itemCount - 1) }
                activity.binding.snapLayout.visibility = View.VISIBLE
            }
        )
    }
}
