/*
 * Updates the screen after a send like the post-send refresh, but skips the usage count. It
 * instead adds the answer and ask models to the list and smoothly scrolls to position 0.
 */
package mivatia.ai.ui.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.message.AnsModel
import app.chat.message.AskModel

class ScrollDownAfterSendLambda(
    private val activity: ChatDetailActivity,
    private val text: String,
    private val recycler: RecyclerView,
    private val first: AnsModel,
    private val second: AskModel
) {

    suspend operator fun invoke() {
        activity.binding.chatInputView.let {
            if (it.voiceMode) {
                it.showVoiceWaiting()
            }
        }
        activity.run {
            setDemoVisible(true, binding.chatInputView.currentState.isActive, true)
            binding.imageView3.visibility = View.VISIBLE
            showPlaceholder(text)
        }
        // The two models are added together, answer first, then ask.
        com.facebook.share.internal.d.S(recycler)
            .addModels(listOf(first, second), false)
        recycler.smoothScrollToPosition(0)
    }
}
