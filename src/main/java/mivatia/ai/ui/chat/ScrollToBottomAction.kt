/*
 * Takes the same steps as ScrollAndShowAction, except that imageView4 is shown before
 * setDemoVisible is called. InitSessionCoroutine is posted in mode 2, and that posted work runs
 * later from the view's queue.
 */
package mivatia.ai.ui.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ScrollToBottomAction(private val activity: ChatDetailActivity, private val view: RecyclerView) {
    suspend operator fun invoke() {
        activity.binding.imageView4.visibility = View.VISIBLE
        activity.setDemoVisible(true, activity.binding.chatInputView.currentState.isEnabled, false)
        activity.hidePlaceholder()
        view.post(InitSessionCoroutine(activity, view, 2))
    }
}
