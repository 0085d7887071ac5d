package mivatia.ai.ui.chat.draw

import android.view.animation.Animation

/** Listener of the dice animation: once the dice stops turning, a new random prompt is set. */
class RotateListener(private val helper: SampleQuestionHelper) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        helper.onRandomPrompt()
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
