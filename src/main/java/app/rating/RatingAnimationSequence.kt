/*
 * Plays each of the dialog's rating animations in turn, pausing before each and stopping at 0.766
 * of its progress.
 */
package app.rating

import coroutine.DurationOps
import mivatia.ai.ui.dialog.rating.RatingDialog

class RatingAnimationSequence(
    private val ratingDialog: RatingDialog
) {

    suspend fun run() {
        val dialog = ratingDialog

        for (view in dialog.ratingViews) {
            DurationOps.delay(120L)
            // The listener is added before playAnimation, so the end of this play is caught.
            view.addAnimatorListener(
                AnimationEndClickBinder(view, dialog)
            )
            view.setMinAndMaxProgress(0f, 0.766f)
            view.playAnimation()
        }
    }
}
