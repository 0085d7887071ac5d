/*
 * Runs one activity action picked by n when posted as a Runnable. A value of 0, 3 or anything
 * other than 1 and 2 either switches the input view to voice mode or starts listening. A value of
 * 1 captures the chat list as a bitmap and saves it, and 2 shows the ad dialog for the current
 * role.
 */
package mivatia.ai.ui.chat

import app.ui.UiUtils
import mivatia.ai.arch.ad.AdDialog

class ChatDetailActionTask(@JvmField val activity: ChatDetailActivity, @JvmField val n: Int) : Runnable {
    override fun run() {
        val activity = this.activity
        when (n) {
            0 -> {
                // When isVoiceMode is set, the input view is put in voice mode; otherwise the
                // input callback starts listening, and a null callback makes this a no-op. Case 3
                // and the else branch test the flag the other way round with the same result.
                if (!activity.isVoiceMode.get()) {
                    val chatRoleCallback = activity.binding.chatInputView.callback
                    (chatRoleCallback as ChatAdAndVoiceCallback?)?.startListening()
                } else {
                    activity.binding.chatInputView.voiceMode = true
                }
            }
            1 -> {
                val bitmap = UiUtils.captureRecyclerView(activity.binding.recyclerView2)
                UiUtils.saveBitmapAndCallback(
                    activity,
                    bitmap,
                    ChatDetailBarLambda(
                        activity,
                        3
                    )
                )
            }
            2 -> {
                AdDialog(
                    activity,
                    InputCallback(activity),
                    activity.roleInfo
                ).show()
            }
            3 -> {
                if (activity.isVoiceMode.get()) {
                    activity.binding.chatInputView.voiceMode = true
                } else {
                    val chatRoleCallback = activity.binding.chatInputView.callback
                    (chatRoleCallback as ChatAdAndVoiceCallback?)?.startListening()
                }
            }
            else -> {
                if (activity.isVoiceMode.get()) {
                    activity.binding.chatInputView.voiceMode = true
                } else {
                    val chatRoleCallback = activity.binding.chatInputView.callback
                    (chatRoleCallback as ChatAdAndVoiceCallback?)?.startListening()
                }
            }
        }
    }
}
