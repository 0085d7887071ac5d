/*
 * Refreshes the chat screen once a message is sent. In voice mode it first shows the voice waiting
 * state, then shows the demo area and imageView3, writes the current usage to textView, shows a
 * placeholder with the sent text and updates the first row.
 */
package mivatia.ai.ui.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.prefs.UserPrefs

class AfterSendUpdateLambda(
    private val activity: ChatDetailActivity,
    private val text: String,
    private val recycler: RecyclerView
) {

    suspend operator fun invoke() {
        activity.binding.chatInputView.let {
            if (it.voiceMode) {
                it.showVoiceWaiting()
            }
        }
        activity.run {
            setDemoVisible(true, binding.chatInputView.currentState.isActive, true)
            updateCounts(binding.textView, UserPrefs.getUsage())
            binding.imageView3.visibility = View.VISIBLE
            showPlaceholder(text)
        }
        com.facebook.share.internal.d.S(recycler).notifyItemChanged(0)
    }
}
