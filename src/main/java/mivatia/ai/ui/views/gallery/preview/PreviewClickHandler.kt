/*
 * Click action for the photo preview whose argument is ignored. Mode 0 marks the owner animating
 * under its lock and restores it when dismissed without a pending dismiss request; any other mode
 * runs the dismiss animation, or, with no photos, reposts showRunnable after the animation
 * duration.
 */
package mivatia.ai.ui.views.gallery.preview

import kotlin.jvm.internal.Lambda

class PreviewClickHandler(view: PhotoPreviewView?, mode: Int) : Lambda<Unit>(1),
    Function1<Any?, Unit> {
    private var owner: PhotoPreviewView? = view
    private val mode: Int = mode

    override fun invoke(it: Any?) {
        when (this.mode) {
            0 -> {
                synchronized(this.owner!!.lock) {
                    this.owner!!.isAnimating = true
                    if (this.owner!!.isDismissed && !this.owner!!.isDismissRequested) {
                        this.owner!!.restoreState()
                    }
                }
            }

            else -> {
                if (this.owner!!.photos!!.isEmpty()) {
                    this.owner!!.removeCallbacks(this.owner!!.showRunnable)
                    this.owner!!.postDelayed(this.owner!!.showRunnable, this.owner!!.getAnimationDuration().toLong())
                } else {
                    this.owner!!.doDismissAnimation()
                }
            }
        }
    }
}
