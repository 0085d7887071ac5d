/*
 * A coroutine block, usable wherever a suspend CoroutineScope lambda is expected, that posts a
 * ScrollToAnswerRunnable to the list only when the answer's state is 4.
 */
package app.chat.reply

import androidx.recyclerview.widget.RecyclerView
import app.chat.message.AnsModel
import kotlinx.coroutines.CoroutineScope

class ScrollAnswerLambda(
    private val answer: AnsModel,
    private val chatList: RecyclerView,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (answer.data.state == 4) {
            chatList.post(ScrollToAnswerRunnable(answer, chatList))
        }
    }
}
