/*
 * Switches the chat input to its generating display, but only while it is in voice mode; otherwise
 * the call has no effect.
 */
package mivatia.ai.ui.chat

class ResetVoiceModeAction(private val activity: ChatDetailActivity) {
    suspend operator fun invoke() {
        val editGroup = activity.binding.chatInputView
        if (editGroup.voiceMode) {
            editGroup.showVoiceGenerating()
        }
    }
}
