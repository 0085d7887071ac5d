/*
 * Reacts to a chat error code: only -6 also shows a toast, while for any code a voice-mode input
 * view gets showVoiceDone(true).
 */
package mivatia.ai.ui.chat

import app.ui.UiUtils
import mivatia.ai.R

class ChatErrorHandler(
    private val errorCode: Int,
    private val activity: ChatDetailActivity
) {
    suspend fun handle() {
        if (errorCode == -6) {
            UiUtils.showToast(R.string.chat_error_no_mapping_found)
        }
        activity.binding.chatInputView.let {
            if (it.voiceMode) {
                it.showVoiceDone(true)
            }
        }
    }
}
