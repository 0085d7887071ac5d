package mivatia.ai.ui.chat

/**
 * Shows a partial speech result ([text]) in the input bar's recognizing panel; [ChatSpeechListener]
 * posts it for partial results shorter than 150 characters.
 */
class UpdateDrawItemLambda(private val activity: ChatDetailActivity, private val text: String) {
    suspend operator fun invoke() {
        activity.binding.chatInputView.showVoiceRecognizing(text)
    }
}
