/*
 * Handles two activity results for the chat screen, chosen by kind. Kind 0 is the microphone
 * permission request and receives a Boolean; every other kind is the return from the settings
 * screen. On both paths the "first_permission" flag, which defaults to true, decides between
 * launching a main-dispatcher lambda and handling the result inline. SetFlagAction(false, 7) is
 * then applied to the store after every result.
 */
package mivatia.ai.ui.chat

import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.prefs.UserPrefs as AppPrefs
import app.prefs.UserPrefs
import app.login.PrefBooleanWriter as SetFlagAction
import util.ExecutorUtils as MmkvExt
import launcher.CoroutineLauncher
import app.ads.gate.VipManager

class ChatResultCallback<T>(private val activity: ChatDetailActivity, private val kind: Int) : ActivityResultCallback<T> {

    override fun onActivityResult(result: T) {
        when (kind) {
            0 -> {
                val granted = result as Boolean
                val prefs = AppPrefs.store
                // Once the flag reads false, the grant is passed to VoiceStartLambda whether it
                // was granted or not. Otherwise a denial does nothing beyond the edit below.
                if (!prefs.getBoolean("first_permission", true)) {
                    activity.lifecycleScope.launch(Dispatchers.Main) { VoiceStartLambda(granted, activity)(this) }
                } else if (granted) {
                    activity.binding.chatInputView.showVoiceDone(true)
                    activity.sending.get()
                    // This is the same quota rule as the voice button: a paid role with zero
                    // remaining and no VIP leads to onQuotaExhausted; otherwise
                    // ChatDetailActionTask kind 0 runs.
                    if (activity.roleInfo.paid && UserPrefs.remainingCount() == 0 && !VipManager.isVip()) {
                        activity.onQuotaExhausted()
                    } else {
                        activity.runWithPermission(ChatDetailActionTask(activity, 0))
                    }
                }
                MmkvExt.edit(prefs, SetFlagAction(false, 7))
            }
            else -> {
                val prefs = AppPrefs.store
                if (!prefs.getBoolean("first_permission", true)) {
                    activity.lifecycleScope.launch(Dispatchers.Main) { VoiceModeRestoreLambda(activity)(this) }
                } else if (CoroutineLauncher.hasPermission(activity)) {
                    activity.binding.chatInputView.showVoiceDone(true)
                }
                MmkvExt.edit(prefs, SetFlagAction(false, 7))
            }
        }
    }
}
