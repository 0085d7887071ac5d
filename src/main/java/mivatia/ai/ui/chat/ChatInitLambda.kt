package mivatia.ai.ui.chat

import androidx.recyclerview.widget.RecyclerView
import app.chat.message.AnsModel
import app.chat.message.AskModel
import kotlinx.coroutines.CoroutineScope

/**
 * Puts a new question and the empty answer that will receive its reply at the end of the chat
 * list and scrolls to the answer (run on the main thread before the request starts).
 */
class ChatInitLambda(
    private val listView: RecyclerView,
    private val replyHolder: AnsModel,
    private val userMessage: AskModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val adapter = com.facebook.share.internal.d.S(listView)
        val start = adapter.mutable.size
        adapter.mutable.add(userMessage)
        adapter.mutable.add(replyHolder)
        adapter.notifyItemRangeInserted(start, 2)
        listView.scrollToPosition(adapter.itemCount - 1)
    }
}
