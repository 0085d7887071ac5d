/*
 * When the chat input is in voice mode, calls showVoiceDone(true) on it; in text mode invoking
 * this does nothing.
 */
package mivatia.ai.ui.chat

import kotlinx.coroutines.CoroutineScope

class VoiceModeResetLambda(private val activity: ChatDetailActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val inputView = activity.binding.chatInputView
        if (inputView.voiceMode) {
            inputView.showVoiceDone(true)
        }
    }
}
