/*
 * Reacts to animation end and cancel according to kind: kind 0 dismisses a GuideScrollBottomDialog
 * when its animation ends or is cancelled, and any other kind restarts a SplashFragment's
 * animation view from a fixed point when an animation ends.
 */
package mivatia.ai.ui.dialog

import android.animation.Animator
import mivatia.ai.databinding.DeferredSplashAdBinding
import mivatia.ai.ui.splash.SplashFragment

class DialogAnimatorListener(
    private val owner: Any, private val kind: Int,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                (owner as GuideScrollBottomDialog).dismiss()
            }

            else -> {
                val fragment = owner as SplashFragment
                // Stops when the fragment's binding is already null.
                val binding = (fragment._binding ?: return) as DeferredSplashAdBinding
                val animationView = binding.animationView
                // This is the fraction of the duration at the 5000 ms mark: a 10000 ms animation
                // gives 0.5, so playback resumes from its midpoint.
                val progress = 5000.0f / animationView.duration
                animationView.progress = progress
                animationView.resumeAnimation()
            }
        }

    }

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            0 -> {
                (owner as GuideScrollBottomDialog).dismiss()
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) = Unit
}
