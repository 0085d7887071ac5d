/*
 * Lets a rating view pass clicks to the RatingDialog only after one play of its animation has
 * ended.
 */
package app.rating

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView
import mivatia.ai.ui.dialog.rating.RatingDialog

// Makes the view clickable once its animation has finished
class AnimationEndClickBinder(
    @JvmField val view: LottieAnimationView,
    @JvmField val dialog: RatingDialog
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // The dialog itself is the click listener.
        view.setOnClickListener(dialog)
    }
}
