package app.chat.reply

import androidx.recyclerview.widget.RecyclerView
import app.chat.message.AnsModel

class ScrollAnswerLambda(
    private val answer: AnsModel,
    private val chatList: RecyclerView,
) {

    /**
     * Scrolls only for answers in state 4. It is posted so the scroll waits for the list's pending
     * layout.
     */
    operator fun invoke() {
        if (answer.data.state == 4) {
            chatList.post(ScrollToAnswerRunnable(answer, chatList))
        }
    }
}
