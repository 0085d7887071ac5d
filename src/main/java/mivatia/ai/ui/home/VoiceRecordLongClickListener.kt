/*
 * Long-press handler for voice recording. With a live activity, it starts recording at once if
 * RECORD_AUDIO is held. Otherwise it requests the permission, or, once a request has been made and
 * no rationale is due, opens the app settings. It always returns true, so the long click is
 * consumed.
 */
package mivatia.ai.ui.home

import android.Manifest
import android.app.Activity
import android.view.View
import launcher.CoroutineLauncher
import app.conversation.db.LogUtils
import lifecycle.ActivityTracker
class VoiceRecordLongClickListener(
    val owner: ChatInputController
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        val activity = ActivityTracker.activityRef?.get() as Activity?
        if (activity != null) {
            LogUtils.log(owner, "long click", 4)
            val checker = owner.voicePermissionChecker
            val block = VoiceStartLambda(owner, view, 1)
            if (!CoroutineLauncher.hasRecordAudioPermission(activity)) {
                // After one request without a rationale, send the user to the app settings instead
                if (activity.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO) || !checker.granted) {
                    checker.requestPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                    // Records that a request was launched; returning from settings clears this
                    // flag again through PermissionResultCallback.
                    checker.granted = true
                } else {
                    val intent = CoroutineLauncher.appSettingsIntent(activity)
                    checker.settingsLauncher.launch(intent)
                }
            } else {
                block()
            }
        }
        return true
    }
}
