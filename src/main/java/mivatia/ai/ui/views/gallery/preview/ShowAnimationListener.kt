package mivatia.ai.ui.views.gallery.preview

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

/**
 * Ends the animated opening (app.async.ActionRunnable kind 28): once the copy of the source image
 * has grown to full size, drags are allowed again and the pager replaces the copy
 * ([PhotoPreviewPopup.restoreState]). The popup's hideRunnable was already posted by the opener.
 */
class ShowAnimationListener(private val popup: PhotoPreviewPopup) : TransitionListenerAdapter() {

    override fun onTransitionEnd(transition: Transition) {
        transition.removeListener(this)
        popup.binding?.photoContainer?.locked = false
        popup.restoreState()
    }
}
