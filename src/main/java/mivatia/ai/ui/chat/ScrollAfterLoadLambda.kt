/*
 * Shows imageView4 and the demo area, hides the placeholder, then posts InitSessionCoroutine with
 * position 0 so it runs on a later pass of the main thread's queue.
 */
package mivatia.ai.ui.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ScrollAfterLoadLambda(
    private val activity: ChatDetailActivity,
    private val recycler: RecyclerView
) {

    suspend operator fun invoke() {
        activity.run {
            binding.imageView4.visibility = View.VISIBLE
            setDemoVisible(true, binding.chatInputView.currentState.isEnabled, false)
            hidePlaceholder()
        }
        recycler.post(InitSessionCoroutine(activity, recycler, 0))
    }
}
