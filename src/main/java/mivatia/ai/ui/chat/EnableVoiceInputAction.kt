/*
 * Puts the chat input view back in its voice-done state; ChatSpeechListener runs this on the main
 * dispatcher when the final result is empty.
 */
package mivatia.ai.ui.chat

class EnableVoiceInputAction(private val activity: ChatDetailActivity) {
    suspend operator fun invoke() {
        activity.binding.chatInputView.showVoiceDone(true)
    }
}
