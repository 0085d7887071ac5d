package mivatia.ai.ui.views.gallery.preview

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import mivatia.ai.databinding.ViewPhotoPreviewBinding

/**
 * Ends the animated return of [PhotoPreviewPopup.doDismissAnimation]: once the copy has moved back
 * onto the source thumbnail, the popup is torn down the same way as the return without a source
 * (its showRunnable posted after the animation duration).
 */
class DismissTransitionListener(
    private val popup: PhotoPreviewPopup,
    private val binding: ViewPhotoPreviewBinding
) : TransitionListenerAdapter() {

    override fun onTransitionEnd(transition: Transition) {
        transition.removeListener(this)
        binding.photoContainer.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        popup.removeCallbacks(popup.showRunnable)
        popup.postDelayed(popup.showRunnable, popup.getAnimationDuration().toLong())
    }
}
