/*
 * Leaves text mode alone and, only in voice mode, calls showVoiceDone(true) on the chat input
 * view.
 */
package mivatia.ai.ui.chat

import kotlinx.coroutines.CoroutineScope

class VoiceModeRestoreLambda(private val activity: ChatDetailActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val inputView = activity.binding.chatInputView
        if (inputView.voiceMode) {
            inputView.showVoiceDone(true)
        }
    }
}
