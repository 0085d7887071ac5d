/*
 * Sets the chat input to its voice-done state when voice mode is on, and shows no toast for any
 * error.
 */
package mivatia.ai.ui.chat

class ShowErrorLambda(
    val activity: ChatDetailActivity
) {
    operator fun invoke() {
        val input = ChatDetailActivity.getBinding(activity).chatInputView
        if (input.voiceMode) {
            input.showVoiceDone(true)
        }
    }
}
