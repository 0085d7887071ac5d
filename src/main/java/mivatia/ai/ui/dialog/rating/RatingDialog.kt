/*
 * Shows a five-step rating dialog whose steps are the Lottie views held in ratingViews, and reacts
 * to clicks by view id. Each step click goes through onRatingChanged, which sets every view's
 * animation range and progress, then pushes the resulting rating to the decoder for the button,
 * image, title and comment views and reports it to the responder. ratingViews must be filled in
 * onCreate before the first onRatingChanged call, because that method indexes the list. Submit and
 * cancel clicks go straight to the responder, which receives the dialog itself.
 */
package mivatia.ai.ui.dialog.rating

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.renrafen.lib.rating.ActiveWindow
import com.renrafen.lib.rating.RatingDecodeHandler
import com.renrafen.lib.rating.RatingResponder
import kotlinx.coroutines.launch
import ad.dialog.DialogCancelListener
import ad.dialog.DialogShowListener
import app.rating.RatingAnimationSequence
import app.rating3.StoreRatingResponder
import mivatia.ai.R
import mivatia.ai.base.dialog.BaseDialog
import mivatia.ai.databinding.DialogRatingBinding

class RatingDialog(
    context: Context,
    val decoder: RatingDecodeHandler,
    responder: StoreRatingResponder,
) : BaseDialog<DialogRatingBinding>(
    context,
    R.style.MivaTiaAppInterfaceTheme,
), ActiveWindow, View.OnClickListener {

    val responder: RatingResponder = responder

    /**
     * Position i holds the view for rating i + 1, so the order of this list decides which view
     * each rating fills.
     */
    val ratingViews = ArrayList<LottieAnimationView>()

    override fun getBackEnable(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureWindow()
        binding.apply {
            button.setOnClickListener(this@RatingDialog)
            textView.setOnClickListener(this@RatingDialog)
            ratingViews.addAll(
                listOf(
                    ivEmojiMask,
                    secondStar,
                    thirdStar,
                    firstStar,
                    ivEmojiAnim
                )
            )
            lifecycleScope.launch { RatingAnimationSequence(this@RatingDialog).run() }
        }
        // Must run after ratingViews is filled, since ratingViews[index] below throws on an empty
        // list.
        onRatingChanged(1)
        setOnShowListener(DialogShowListener(3))
        setOnCancelListener(DialogCancelListener(1))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvCancel -> responder.onCancel(this)
            R.id.ivFifthStar -> onRatingChanged(5)
            R.id.btnSubmit -> responder.onPerform(this)
            R.id.ivFirstStar -> onRatingChanged(1)
            R.id.ivSecondStar -> onRatingChanged(2)
            R.id.ivThreeStar -> onRatingChanged(3)
            R.id.ivFourthStar -> onRatingChanged(4)
        }
    }

    /**
     * Views before the tapped one are filled to progress 1 and views after it are reset to 0.766.
     * The tapped view toggles: if it is already full it drops to the next view's current progress
     * (0.766 for the last view), otherwise it fills. Example: rating 3 on a fresh dialog fills
     * views 0 to 2 and reports 3; tapping 3 again leaves view 2 at view 3's 0.766, so
     * updatedRating becomes 2.
     */
    fun onRatingChanged(rating: Int) {
        val index = rating - 1
        var updatedRating = rating
        ratingViews.forEachIndexed { i, lottieView ->
            when {
                i < index -> {
                    lottieView.setMinAndMaxProgress(0f, 1f)
                    lottieView.progress = 1f
                }
                i == index -> {
                    if (lottieView.progress == 1f) {
                        if (index == 4) {
                            lottieView.setMinAndMaxProgress(0f, 0.766f)
                            lottieView.progress = 0.766f
                        } else {
                            // Read before the loop reaches index + 1, so this is that view's
                            // progress from the previous call.
                            val nextProgress = ratingViews[index + 1].progress
                            lottieView.setMinAndMaxProgress(0f, nextProgress)
                            lottieView.progress = nextProgress
                        }
                    } else {
                        lottieView.setMinAndMaxProgress(0f, 1f)
                        lottieView.progress = 1f
                    }
                }
                else -> {
                    lottieView.setMinAndMaxProgress(0f, 0.766f)
                    lottieView.progress = 0.766f
                }
            }
        }
        binding.apply {
            if (ratingViews[index].progress == 1.0f) {
                button.isEnabled = true
                button.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else if (index == 0) {
                button.isEnabled = false
                button.setTextColor(ContextCompat.getColor(context, R.color.color_disable_button))
            }
            if (ratingViews[index].progress != 1f) {
                updatedRating = index
            }
            decoder.handleRatingButton(button, updatedRating)
            decoder.handleRatingImage(ivEmoji, updatedRating)
            decoder.handleRatingTitle(tvEmoji, updatedRating)
            decoder.handleRatingComment(textView2, updatedRating)
            responder.onRating(this@RatingDialog, updatedRating)
        }
    }

    companion object {
        const val DEFAULT_POSITION: Int = 0
    }
}
