package mivatia.ai.ui.chat

import androidx.lifecycle.lifecycleScope
import app.chat.message.InputContent
import app.conversation.db.LogUtils
import app.sdk.SdkManager
import chat.input.InputFlags
import kotlinx.coroutines.launch

/**
 * The chat screen's side of its input bar ([ChatDetailActivity.binding]'s chatInputView callback):
 * the voice gate, listening and the unlock dialog's reward are [ChatAdAndVoiceCallback]'s; this
 * sends typed text and answers the bar's other buttons.
 */
class InputCallback(activity: ChatDetailActivity) : ChatAdAndVoiceCallback(activity) {

    override fun onTextInputClick() {
        // The bar switches its own panel; the screen only drops a reply that is being read out.
        SdkManager.instance?.tracker?.stop()
    }

    override fun onSend(content: InputContent) {
        // a blank field sends nothing (its Send is off once text was typed and removed: w_2 kind 6)
        if (content.content.isBlank()) return
        // An unchanged sample prompt is reported as a sample question, anything else as input.
        val curated = content.builtinId > 0 && content.content == content.builtInContent
        activity.lifecycleScope.launch {
            activity.sendText(
                activity.binding.chatInputView.voiceMode,
                content.content,
                if (curated) "samplequestions" else "input",
                activity.roleInfo.systemPrompt
            )
        }
    }

    override fun onVoiceFinishClick() {
        finishVoiceInput()
    }

    override fun onStopPlayingClick() {
        SdkManager.instance?.tracker?.stop()
        activity.resetSession()
        activity.binding.chatInputView.showVoiceDone(true)
    }

    override fun onVoiceStartClick() {
        onVoiceButtonClick(false)
    }

    override fun onSampleIconClick() {
        activity.samplesDialog.show()
    }

    override fun onInputStateChange(state: InputFlags, voiceMode: Boolean, color: Int) {
        // The bar paints itself in this colour; the navigation bar under it follows.
        activity.window.navigationBarColor = color
    }

    override fun onActivateToastChange(voiceMode: Boolean, state: InputFlags) {
        LogUtils.log(activity, "input state $state voice=$voiceMode", 4)
    }
}
