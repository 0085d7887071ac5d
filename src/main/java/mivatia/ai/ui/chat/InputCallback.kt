package mivatia.ai.ui.chat

import ad.dialog.AdDialogListener
import android.Manifest
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.chat.message.InputContent
import app.conversation.db.LogUtils
import app.ime.hideKeyboard
import app.prefs.UserPrefs
import app.sdk.SdkManager
import app.ui.UiUtils
import app.ads.gate.VipManager
import app.voice.AppScopes
import chat.input.ChatInputCallback
import chat.input.InputFlags
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import launcher.CoroutineLauncher
import mivatia.ai.arch.ad.AdDialog

/**
 * The chat screen's side of its input bar ([ChatDetailActivity.binding]'s chatInputView callback)
 * and of the unlock dialog ([AdDialog]): sends typed text, runs the voice button's permission and
 * quota gate, and books the reward of a watched ad.
 */
class InputCallback(private val activity: ChatDetailActivity) : ChatInputCallback, AdDialogListener {

    /** Leaves the text panel and shows the bar's listening panel (the voice input the gate allowed). */
    fun hide() {
        hideKeyboard(activity)
        activity.binding.chatInputView.showVoiceListening()
    }

    override fun onTextInputClick() {
        // The bar switches its own panel; the screen only drops a reply that is being read out.
        SdkManager.instance?.tracker?.stop()
    }

    override fun onVoiceButtonClick(fromTextMode: Boolean) {
        if (!CoroutineLauncher.hasPermission(activity)) {
            // After an earlier denial the app's settings page is opened; otherwise the system
            // prompt is requested.
            if (activity.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                activity.settingsLauncher.launch(activity.voiceRequester as Intent)
            } else {
                activity.permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
        } else if (activity.sending.get() && !fromTextMode) {
            UiUtils.showToast(2131952542)
        } else if (activity.roleInfo.paid && UserPrefs.getUsage() == 0 && !VipManager.isVip()) {
            activity.onQuotaExhausted()
        } else {
            activity.runWithPermission(ChatDetailActionTask(activity, 3))
        }
    }

    override fun onSend(content: InputContent) {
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
        SdkManager.instance?.tracker?.stop()
        activity.binding.chatInputView.showVoiceDone(true)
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
        activity.binding.root.setBackgroundColor(color)
    }

    override fun onActivateToastChange(voiceMode: Boolean, state: InputFlags) {
        LogUtils.log(activity, "input state $state voice=$voiceMode", 4)
    }

    override fun onAdLoadStart() {
    }

    override fun onAdStart() {
    }

    override fun onAdStop() {
    }

    override fun onAdClosed(dialog: AdDialog, success: Boolean, count: Int, limit: Int) {
        // Every close counts as a shown ad, rewarded or not.
        activity.pageState++
        LogUtils.log(activity, "onAdClosed $success", 4)
        if (success) {
            AppScopes.global.launch(Dispatchers.IO) {
                UserPrefs.setUsage(UserPrefs.getUsage() + 1)
                activity.updateCounts(activity.binding.textView, UserPrefs.getUsage())
            }
        }
    }

    override fun onAdDismissRequested(dialog: AdDialog) {
        dialog.dismiss()
    }
}
