/*
 * Shows a custom RatingDialog as the rating window and, as a UserRatingCallback, logs rating
 * choices to EventTracker before passing each event to an optional wrapped callback. buildWindow
 * gives the dialog a StoreRatingResponder made from the component and the wrapped callback, and
 * that responder decides what happens when the user confirms.
 */
package app.rating3

import android.content.Context
import app.ui.UiUtils
import analytics.EventTracker
import com.renrafen.lib.rating.RatingComponent
import com.renrafen.lib.rating.RatingResponder
import com.renrafen.lib.rating.RatingWindowBuilder
import com.renrafen.lib.rating.UserRatingCallback
import java.util.Locale
import mivatia.ai.R
import mivatia.ai.ui.dialog.rating.RatingDialog

class RatingDialogBuilder(
    private val callback: UserRatingCallback? = null
) : RatingWindowBuilder, UserRatingCallback{

    override fun buildWindow(
        context: Context,
        component: RatingComponent,
        responder: RatingResponder
    ) {
        // Each build creates a fresh StoreRatingResponder, so its score starts at 0 for every
        // dialog shown.
        val ratingResponder = StoreRatingResponder(component, callback)
        //  这里传入一个自定义的对话框
        RatingDialog(context, component.decoder, ratingResponder).show()
    }

    // 向取消回调添加在自定义对话框中点击取消按钮的跟踪
    override fun onCancelRating() {
        callback?.onCancelRating()
        EventTracker.trackSingle("ratings_guide_click", "score", "-1")
    }

    override fun onPerformFeedback(score: Int, success: Boolean) {
        EventTracker.trackSingle("ratings_guide_click", "score", Integer.toString(score))
        callback?.onPerformFeedback(score, success)
        // The wrapped callback hears about a failed launch first; the user sees it only as this
        // toast.
        if (!success) {
            UiUtils.showToast(R.string.ratings_guide_feedback_error)
        }
    }

    override fun onPerformRating(score: Int, success: Boolean) {
        EventTracker.trackSingle("ratings_guide_click", "score", Integer.toString(score))
        // Logged as TRUE or FALSE; Locale.US keeps the uppercasing the same whatever the device
        // locale.
        EventTracker.trackSingle("googleplay_ratings_open", "status", (success.toString())
            .uppercase(Locale.US))
        callback?.onPerformRating(score, success)
        if (!success) {
            UiUtils.showToast(R.string.ratings_guide_feedback_error)
        }
    }

    override fun onSeekRating(score: Int, newScore: Int) {
        callback?.onSeekRating(score, newScore)
    }

    override fun onShowRatingBar() {
        callback?.onShowRatingBar()
    }

}
