package mivatia.ai.ui.chat

import androidx.recyclerview.widget.RecyclerView
import app.chat.message.AnsModel
import app.chat.message.AskModel
import kotlinx.coroutines.CoroutineScope

/**
 * Puts a new question and the empty answer that will receive its reply at the start of the chat
 * list (newest first: its reversed layout shows position 0 at the bottom) and scrolls to the
 * answer (run on the main thread before the request starts).
 */
class ChatInitLambda(
    private val listView: RecyclerView,
    private val replyHolder: AnsModel,
    private val userMessage: AskModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val adapter = com.facebook.share.internal.d.S(listView)
        adapter.mutable.add(0, userMessage)
        adapter.mutable.add(0, replyHolder)
        adapter.notifyItemRangeInserted(adapter.headerCount, 2)
        listView.scrollToPosition(0)
    }
}
