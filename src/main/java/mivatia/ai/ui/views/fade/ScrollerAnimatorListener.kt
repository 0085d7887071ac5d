/*
 * Listener added to each fade animator in DefaultScroller.animateFade; every callback returns
 * without acting, so it changes nothing.
 */
package mivatia.ai.ui.views.fade

import android.animation.Animator

class ScrollerAnimatorListener(private val scroller: ChatRecyclerView.DefaultScroller) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
