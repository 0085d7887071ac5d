/*
 * Shows the voice done state on the chat input when voice mode is on, otherwise does nothing.
 */
package mivatia.ai.ui.chat

internal suspend fun ChatDetailActivity.resumeVoiceModeLambda() {
    with(this.binding.chatInputView) {
        if (voiceMode) {
            showVoiceDone(true)
        }
    }
}
