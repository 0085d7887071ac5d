/*
 * Puts the chat input into its generating state, but only when voice mode is on.
 */
package mivatia.ai.ui.chat

internal suspend fun ChatDetailActivity.stopVoiceModeLambda() {
    with(this.binding.chatInputView) {
        if (voiceMode) {
            showVoiceGenerating()
        }
    }
}
