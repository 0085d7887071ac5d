/*
 * Toasts the network error only for code -6. For every code, it then sets the chat input to its
 * voice-done state if voice mode is on.
 */
package mivatia.ai.ui.chat

import app.ui.UiUtils
import mivatia.ai.R

class ErrorToastLambda(
    val errorCode: Int,
    val activity: ChatDetailActivity
) {
    operator fun invoke() {
        // -6 is reported for network failures
        if (errorCode == -6) {
            UiUtils.showToast(R.string.network_error)
        }
        val input = ChatDetailActivity.getBinding(activity).chatInputView
        if (input.voiceMode) {
            input.showVoiceDone(true)
        }
    }
}
