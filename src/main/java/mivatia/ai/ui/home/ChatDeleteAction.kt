/*
 * A click handler that toggles spoken playback of the tapped answer, logging an event for each
 * start or stop. Users without VIP get the GetMoreDialog instead, unless the answer is one of the
 * first ones.
 */
package mivatia.ai.ui.home

import com.airbnb.lottie.LottieAnimationView
import com.drake.brv.BindingAdapter
import app.chat.message.AnsModel
import app.ads.gate.VipManager
import analytics.EventTracker
import mivatia.ai.R
import mivatia.ai.ui.dialog.GetMoreDialog

class ChatDeleteAction(private val helper: ChatListBinder) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // Answers whose topDownPos is 0 or 1 (anything below 2) skip the VIP check and play for
        // everyone.
        val isFirstMessage = (holder.d() as AnsModel).topDownPos < 2
        if (!isFirstMessage) {
            if (!VipManager.isVip()) {
                GetMoreDialog(holder.a, helper.role.roleId, GetMoreDialog.From.VOICE).show()
                return
            }
        }
        val speakButton = holder.findView<LottieAnimationView>(R.id.lottie_play)
        // Whether the play animation is running is taken to mean playback is active, so a tap
        // while it runs stops speech and resets the animation.
        if (speakButton.isAnimating) {
            PreviewPlayer.ttsManager?.stop()
            PreviewPlayer.resetAnimation()
            EventTracker.trackSingle("chat_stopplaying_click", "character", helper.role.roleId.toString())
        } else {
            PreviewPlayer.speak(speakButton, (holder.d() as AnsModel).data.content)
            EventTracker.trackSingle("chat_startplaying_click", "character", helper.role.roleId.toString())
        }
    }
}
