package mivatia.ai.ui.chat

import androidx.recyclerview.widget.RecyclerView

/**
 * Posted on the stored chat's message list when an answer ends (kind 0, 1 or 2 after the three
 * ways a reply is asked): brings its newest row, at position 0 of the reversed list, into view.
 */
class InitSessionCoroutine(
    private val activity: ChatDetailActivity,
    private val view: RecyclerView,
    private val kind: Int,
) : Runnable {
    override fun run() {
        view.scrollToPosition(0)
    }
}
