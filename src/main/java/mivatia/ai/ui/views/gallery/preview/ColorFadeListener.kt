/*
 * Per-frame update for a preview fade: blends the photo container's background from startColor, or
 * transparent when null, to endColor through the owner's colorEvaluator, and sets the overlay
 * alpha to the animated fraction, or its complement when reverse is set.
 */
package mivatia.ai.ui.views.gallery.preview

import android.animation.ValueAnimator
import android.graphics.Color
import mivatia.ai.databinding.ViewPhotoPreviewBinding

class ColorFadeListener(binding: ViewPhotoPreviewBinding?, owner: PhotoPreviewView?,
                        startColor: Int?, endColor: Int, reverse: Boolean) :
    ValueAnimator.AnimatorUpdateListener {
    private var binding: ViewPhotoPreviewBinding? = binding
    private var owner: PhotoPreviewView? = owner
    private val startColor: Int? = startColor
    private val endColor: Int = endColor
    private val reverse: Boolean

    init {
        this.reverse = reverse
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        this.binding!!.photoContainer.setBackgroundColor(
            (owner!!.colorEvaluator!!.evaluate(
                animation.animatedFraction,
                startColor ?: Color.TRANSPARENT,
                endColor
            )) as Int
        )
        // Example: fraction 0.25 gives alpha 0.25, or 0.75 when reversed.
        this.binding!!.overlayFrame.alpha =
            if (this.reverse) 1.0f - animation.animatedFraction else animation.animatedFraction
    }
}
