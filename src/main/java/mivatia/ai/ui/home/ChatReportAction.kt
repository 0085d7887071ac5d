/*
 * Handles a tap on the in-list review item: it launches likeEvent as a coroutine on the app scope
 * to log a "like" feedback event, and thanks the user with a toast. It then hides the item's
 * content and plays its Lottie animation. The animation's ReviewAnimatorListener posts a refresh
 * of the chat list when the animation ends or is cancelled.
 */
package mivatia.ai.ui.home

import android.view.View
import com.drake.brv.BindingAdapter
import com.airbnb.lottie.LottieAnimationView
import launcher.CoroutineLauncher
import app.voice.AppScopes
import message.ChatMessage
import app.ui.UiUtils
import mivatia.ai.databinding.LayoutReviewInRvBinding
import mivatia.ai.ui.views.fade.ChatRecyclerView
import mivatia.ai.R

class ChatReportAction(
    val owner: ChatListBinder,
    val view: ChatRecyclerView
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val list = com.facebook.share.internal.d.Z(view)
        val first = list?.firstOrNull()
        // If the first item is not a ChatMessage, this yields null; likeEvent accepts that and
        // logs timestamp 0 with an empty label.
        val message = first as? ChatMessage
        CoroutineLauncher.launch(AppScopes.appScope, ve.t0_2.b, null, { likeEvent(owner, message) }, 2)
        UiUtils.showToastMessage(UiUtils.getString2(R.string.thanks_for_your_feedback))
        val binding = holder.getBindingOrNull<LayoutReviewInRvBinding>()
        if (binding != null) {
            binding.contentLayout.visibility = View.GONE
            val listener = ReviewAnimatorListener(view)
            val animationView: LottieAnimationView = binding.animationView
            animationView.addAnimatorListener(listener)
            animationView.playAnimation()
        }
    }
}
