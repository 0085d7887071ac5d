/*
 * Shows the rating dialog on whichever activity ActivityTracker reports as top, and does nothing
 * if there is none. It builds a RatingComponent with feedback subject and header text, a score
 * separator of 4, a window builder and a RatingDecoder. On the main thread it shows the dialog
 * directly; otherwise it hands ClickGuard.guard a TaskRunnable that holds the same component,
 * activity and builder.
 */
package app.rating4

import android.app.Activity
import app.ads.logging.ClickGuard
import app.decoder.RatingDecoder
import lifecycle.ActivityTracker
import app.rating3.RatingDialogBuilder
import app.ui.UiUtils
import com.renrafen.lib.rating.RatingComponent
import norvafen.TaskRunnable
import mivatia.ai.R

object RatingPopupFeature {

    @JvmStatic
    fun showRatingDialog() {
        (ActivityTracker.topActivity?.get() as Activity?)?.let { activity ->
            val ratingWindowBuilder = RatingDialogBuilder()
            val ratingComponent = RatingComponent.construct()
                .feedbackEmail("feedback@support.example")
                .feedbackSubject(UiUtils.getString2(R.string.feedback_subject))
                .feedbackHeader(UiUtils.getFeedbackText())
                .ratingScoreSeparator(4)
                .windowBuilder(RatingDialogBuilder(ratingWindowBuilder))
                .decoder(RatingDecoder())
                .build()
            if (UiUtils.isMainThread()) {
                ratingComponent.showRatingDialog(activity, ratingWindowBuilder)
            } else {
                ClickGuard.guard(TaskRunnable(ratingComponent, activity, 4, ratingWindowBuilder))
            }
        }
    }
}
