/*
 * Cross-fades an EditText between scenes: the start and end values record its text and hint, and
 * the animator fades the end view in while swapping the start text for the end hint halfway
 * through.
 */
package mivatia.ai.ui.role.search

import android.animation.Animator
import android.animation.ValueAnimator
import android.transition.Transition
import android.transition.TransitionValues
import android.view.ViewGroup
import android.widget.EditText

class EditTextTransition : Transition() {
    override fun captureStartValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    private fun captureValues(transitionValues: TransitionValues) {
        (transitionValues.view as? EditText)?.apply {
            transitionValues.values["text"] = text.toString()
            transitionValues.values["hint"] = hint
        }
    }

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        // No animator is made when either side is missing or the end view isn't an EditText, so
        // the change then happens without animation.
        if (startValues == null || endValues == null) return null
        val endView = endValues.view as? EditText ?: return null
        val startText = startValues.values["text"] as? String ?: ""
        // A missing or non-String hint falls back to an empty string.
        val endHint = endValues.values["hint"] as? String ?: ""

        return ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { animator ->
                val value = animator.animatedFraction
                // 透明度随进度渐显，前半段显示原文字，后半段清空文字并显示提示
                endView.setAlpha(value)
                // Example: at fraction 0.3 the alpha is 0.3 and the start text shows; at 0.7 the
                // text is cleared and the end hint shows.
                if (value < .5f) {
                    endView.setText(startText)
                } else {
                    endView.text = null
                    endView.setHint(endHint)
                }
            }
        }
    }
}
