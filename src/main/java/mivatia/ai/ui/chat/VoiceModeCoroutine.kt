/*
 * Handles a result code for the chat screen: -6 shows the network-error toast, and whenever the
 * input view is in voice mode, showVoiceDone(true) runs regardless of the code.
 */
package mivatia.ai.ui.chat

import kotlinx.coroutines.CoroutineScope
import app.ui.UiUtils
import mivatia.ai.R

class VoiceModeCoroutine(private val code: Int, private val activity: ChatDetailActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (code == -6) {
            UiUtils.showToast(R.string.network_error)
        }
        val chatInputView = activity.binding.chatInputView
        if (chatInputView.voiceMode) {
            chatInputView.showVoiceDone(true)
        }
    }
}
