/*
 * Shows the demo area using the input's current enabled state, reveals imageView4 and hides the
 * placeholder. It then posts InitSessionCoroutine in mode 1 to the RecyclerView, so that work runs
 * later from the view's queue, after this function has returned.
 */
package mivatia.ai.ui.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ScrollAndShowAction(private val activity: ChatDetailActivity, private val view: RecyclerView) {
    suspend operator fun invoke() {
        activity.setDemoVisible(true, activity.binding.chatInputView.currentState.isEnabled, false)
        activity.binding.imageView4.visibility = View.VISIBLE
        activity.hidePlaceholder()
        view.post(InitSessionCoroutine(activity, view, 1))
    }
}
