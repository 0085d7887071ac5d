/*
 * Starts or leaves voice input: when startVoice is set it marks voice active, then either reports
 * exhausted quota or runs action task 4 behind a permission check; otherwise it returns the input
 * to the text panel.
 */
package mivatia.ai.ui.chat

import app.ads.gate.VipManager
import kotlinx.coroutines.CoroutineScope
import app.prefs.UserPrefs

class VoiceStartLambda(
    private val startVoice: Boolean,
    private val activity: ChatDetailActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (this.startVoice) {
            this.activity.binding.chatInputView.voiceActive = true
            activity.sending.get()
            val notPaid = !this.activity.roleInfo.paid
            val vip = VipManager.isVip()
            // The quota branch is taken only for a paid role with zero usage and no VIP; a paid
            // role with usage 0 and VIP false stops here, while VIP true goes on to the task.
            if (!notPaid && UserPrefs.getUsage() == 0 && !vip) {
                this.activity.onQuotaExhausted()
            } else {
                this.activity.runWithPermission(ChatDetailActionTask(this.activity, 4))
            }
        } else {
            this.activity.binding.chatInputView.let { it.switchPanel(it.textPanel, true) }
        }
    }
}
