/*
 * Connects the chat screen's ad dialog events and its voice button to ChatDetailActivity. When an
 * ad closes, pageState goes up; only a successful close also updates a counter on the IO
 * dispatcher. A voice tap passes permission, sending and quota checks in that order before it
 * hands off to an action task. startListening starts recognition with a new ChatSpeechListener,
 * and finishVoiceInput stops the SDK config and puts the input view back in its done state.
 */
package mivatia.ai.ui.chat

import ad.dialog.AdDialogListener
import android.content.Intent
import app.voice.AppScopes as AppScope
import context.VipNavigator as AppHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import chat.input.ChatInputCallback as InputListener
import app.conversation.db.LogUtils
import app.prefs.UserPrefs
import app.ui.UiUtils
import launcher.CoroutineLauncher
import app.ads.gate.VipManager
import app.sdk.SdkManager
import mivatia.ai.arch.ad.AdDialog
import mivatia.ai.R

abstract class ChatAdAndVoiceCallback(protected val activity: ChatDetailActivity) : InputListener, AdDialogListener {

    override fun onAdLoadStart() {
    }

    override fun onAdStart() {
    }

    override fun onAdStop() {
    }

    override fun onAdClosed(dialog: AdDialog, success: Boolean, count: Int, limit: Int) {
        // This runs on every close, whether or not the ad succeeded; the count and limit reported
        // by the dialog are only used on success.
        activity.pageState++
        LogUtils.log(activity, "onAdClosed $success", 4)
        if (success) {
            AppScope.launch(Dispatchers.IO) { CounterUpdateCoroutine(count, limit, activity).run() }
        }
    }

    override fun onAdDismissRequested(dialog: AdDialog) {
        dialog.dismiss()
    }

    /**
     * The SDK instance and its config may be null, and then nothing is stopped, but the input view
     * is still reset.
     */
    fun finishVoiceInput() {
        SdkManager.instance?.config?.stop()
        activity.binding.chatInputView.showVoiceDone(true)
    }

    /**
     * The checks come in this order: a missing microphone permission, then a reply still pending
     * (skipped when ignoreSending is true), then the quota. Only when all of them pass does
     * ChatDetailActionTask kind 3 run.
     */
    override fun onVoiceButtonClick(ignoreSending: Boolean) {
        if (!CoroutineLauncher.hasPermission(activity)) {
            // When the system asks for a rationale, the user is sent through settingsLauncher with
            // voiceRequester instead of the runtime permission prompt.
            if (activity.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO")) {
                activity.settingsLauncher.launch(activity.voiceRequester as Intent)
            } else {
                activity.permissionLauncher.launch("android.permission.RECORD_AUDIO")
            }
        } else if (activity.sending.get() && !ignoreSending) {
            UiUtils.showToast(R.string.waiting_reply)
        } else {
            // For example, a paid role with remainingCount 0 and no VIP leads to onQuotaExhausted,
            // while a remaining count of 1 or a VIP user goes on to the task.
            if (activity.roleInfo.paid && UserPrefs.remainingCount() == 0 && !VipManager.isVip()) {
                activity.onQuotaExhausted()
            } else {
                activity.runWithPermission(ChatDetailActionTask(activity, 3))
            }
        }
    }

    /**
     * Any exception in this sequence is logged and swallowed, so the listening UI can already be
     * visible when the start fails.
     */
    fun startListening() {
        try {
            activity.binding.chatInputView.showVoiceListening()
            val manager = AppHelper.getInstance(activity, activity.packageName)
            val listener = ChatSpeechListener(activity)
            val context = manager.contextRef.get()
            // If the manager's context reference has been cleared, recognition never starts, but
            // the listening UI stays as already shown.
            if (context != null) {
                manager.config.start(context, listener)
            }
        } catch (e: Exception) {
            LogUtils.logError(activity, "start listening")
        }
    }
}
