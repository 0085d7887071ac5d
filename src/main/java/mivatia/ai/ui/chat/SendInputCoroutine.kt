/*
 * Routes submitted input down one of two send paths. Untouched built-in samples, those with
 * builtinId > 0 and content still equal to builtInContent, are sent by id after two gates: a reply
 * already pending, or a paid role with zero counts and no VIP. Each gate stops the send. All other
 * input goes to sendText, tagged by whether it still matches the built-in text.
 */
package mivatia.ai.ui.chat

import app.ime.KeyboardUtils
import app.chat.message.InputContent
import app.prefs.UserPrefs
import app.ui.UiUtils
import app.ads.gate.VipManager
import mivatia.ai.databinding.ActivityChatDetailBinding
import mivatia.ai.R

class SendInputCoroutine(
    private val activity: ChatDetailActivity,
    private val input: InputContent,
) {
    suspend fun run() {
        // This is read once before branching, so both send paths get the same voice flag.
        val voiceTriggered = ChatDetailActivity.getBinding(activity).chatInputView.voiceMode
        // Editing even one character of a sample breaks this equality, so the input is sent as
        // plain text.
        val inputIsCurated = input.content == input.builtInContent
        if (input.builtinId > 0 && inputIsCurated) {
            if (activity.sending.get()) {
                UiUtils.showToast(R.string.waiting_reply)
                return
            }
            val unpaid = !activity.role.paid
            val vip = VipManager.isVip()
            // Only paid roles are gated on counts. Unpaid roles and VIP users continue even at
            // zero.
            if (!unpaid && UserPrefs.getCounts() == 0 && !vip) {
                activity.onQuotaExhausted()
                return
            }
            KeyboardUtils.hide(activity)
            val chatInput = (activity.binding as ActivityChatDetailBinding).chatInputView.textPanel.binding
            chatInput.secondaryEdit.clearFocus()
            // Clearing the secondary field before sending by id keeps its old text out of the next
            // input.
            chatInput.secondaryEdit.setText("")
            val builtinId = input.builtinId
            val mainRv = (activity.binding as ActivityChatDetailBinding).recyclerView2
            ChatDetailActivity.sendMessage(activity, voiceTriggered, builtinId, mainRv)
        } else {
            // Matching content with builtinId 0 or less still lands here, tagged
            // "samplequestions".
            activity.sendText(
                voiceTriggered,
                input.content,
                if (inputIsCurated) "samplequestions" else "input",
                activity.role.systemPrompt,
            )
        }
    }
}
