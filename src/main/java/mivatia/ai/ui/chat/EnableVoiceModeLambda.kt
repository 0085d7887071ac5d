/*
 * Shows the voice done state on the chat input, only while voice mode is on.
 */
package mivatia.ai.ui.chat

private suspend fun ChatDetailActivity.enableVoiceModeLambda() {
    with(this.binding.chatInputView) {
        if (voiceMode) {
            showVoiceDone(true)
        }
    }
}
