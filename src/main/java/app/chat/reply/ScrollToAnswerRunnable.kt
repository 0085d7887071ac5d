package app.chat.reply

import androidx.recyclerview.widget.RecyclerView
import app.chat.message.AnsModel
import com.drake.brv.utils.bindingAdapter

/**
 * Scrolls the chat list so that the given answer row is shown; nothing happens when the answer is
 * no longer in the list.
 */
class ScrollToAnswerRunnable(
    private val answer: AnsModel,
    private val chatList: RecyclerView,
) : Runnable {
    override fun run() {
        val index = chatList.bindingAdapter.models?.indexOf(answer) ?: -1
        if (index >= 0) {
            chatList.smoothScrollToPosition(index)
        }
    }
}
