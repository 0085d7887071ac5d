/*
 * Handles a voice error on the chat screen: it marks voice input done when voice mode is on, then
 * picks a toast from the error code and the network state.
 */
package mivatia.ai.ui.chat

import com.renrafen.lib.net.NetUtil
import kotlinx.coroutines.CoroutineScope
import app.ui.UiUtils
import mivatia.ai.R

class VoiceNetworkCheckLambda(
    private val errorCode: Int,
    private val activity: ChatDetailActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val editGroup = this.activity.binding.chatInputView
        if (editGroup.voiceMode) {
            editGroup.showVoiceDone(true)
        }
        // Codes 1 and 2, or no network, show network_error; with a network, 0 and 7 show nothing
        // and any other code, such as 3, shows the retry message.
        if (errorCode != 1 && errorCode != 2 && NetUtil.hasNetWork(this.activity)) {
            if (errorCode != 7 && errorCode != 0) {
                UiUtils.showToast(R.string.an_error_occurred_retry)
            }
        } else {
            UiUtils.showToast(R.string.network_error)
        }
    }
}
