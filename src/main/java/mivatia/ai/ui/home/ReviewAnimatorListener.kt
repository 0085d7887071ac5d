/*
 * Watches the review Lottie animation. When it ends or is cancelled, it posts a
 * RecyclerRefreshRunnable to the list, so the refresh runs from the view's queue after the
 * animator callback returns. Repeat and start events are ignored.
 */
package mivatia.ai.ui.home

import android.animation.Animator
import mivatia.ai.ui.views.fade.ChatRecyclerView

class ReviewAnimatorListener(
    val view: ChatRecyclerView
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: android.animation.Animator) {
        view.post(RecyclerRefreshRunnable(view, 0))
    }

    override fun onAnimationEnd(animation: android.animation.Animator) {
        view.post(RecyclerRefreshRunnable(view, 1))
    }

    override fun onAnimationRepeat(animation: android.animation.Animator) {}

    override fun onAnimationStart(animation: android.animation.Animator) {}
}
