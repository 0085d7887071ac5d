/*
 * Handles the rating window's actions. onRating stores the latest star value, onPerform uses it to
 * choose between the app's store page and a feedback survey, and onCancel closes the window. The
 * score field is the only shared state, so onRating has to run before onPerform for the store
 * branch to be reachable. Each outcome goes to the optional callback.
 */
package app.rating3

import android.content.Intent
import android.net.Uri
import app.time.TemporalQueryImpl
import com.renrafen.lib.rating.ActiveWindow
import com.renrafen.lib.rating.RatingComponent
import com.renrafen.lib.rating.RatingResponder
import com.renrafen.lib.rating.UserRatingCallback

class StoreRatingResponder(
    private val component: RatingComponent,
    private val callback: UserRatingCallback?
) : RatingResponder{

    /**
     * Starts at 0, so onPerform with no prior onRating takes the survey branch whenever the
     * separator is 0 or more.
     */
    private var score:Int = 0;

    // 取消评分时回调
    override fun onCancel(window: ActiveWindow) {
        window.dismiss()
        callback?.onCancelRating()
    }

    // 评分高于分界值时通过window.context打开商店页面，否则打开反馈问卷
    override fun onPerform(window: ActiveWindow) {
        val context = window.context
        val ratingScoreSeparator = component.ratingScoreSeparator

        var success = false
        // The comparison is strict: with a separator of 3, a score of 4 opens the store and a
        // score of 3 opens the survey.
        if (score > ratingScoreSeparator) {
            /*先尝试网页地址，无法处理时再尝试 market 地址*/
            val packageManager = context.packageManager
            val packageName = context.packageName
            val intent = Intent(
                Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
            )
            // NEW_TASK lets the activity start from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A launch is tried only if some activity resolves the intent; a thrown error leaves
            // success false.
            if (intent.resolveActivity(packageManager) != null) {
                success = try {
                    context.startActivity(intent)
                    true
                } catch (ignored: Throwable) {
                    false
                }
            } else {
                intent.data = Uri.parse("market://details?id=$packageName") // 这是跳转gp的地址
                if (intent.resolveActivity(packageManager) != null) {
                    success = try {
                        context.startActivity(intent)
                        true
                    } catch (ignored: Throwable) {
                        false
                    }
                }
            }
            // 回调启动结果
            callback?.onPerformRating(this.score, success)
        } else {
            val opened: Boolean = context != null
            if (opened) {
                context!!.startActivity(
                    TemporalQueryImpl.createSurveyIntent(
                        context, "https://docs.google.com/forms/d/e/EXAMPLE_FORM_ID/viewform?usp=pp_url&entry.0000000000=", true
                    )
                )
            }
            callback?.onPerformFeedback(this.score, opened)
        }

        // Runs on both branches, after the callback has been told the result.
        window.dismiss()
    }

    // 点击评分时回调
    override fun onRating(window: ActiveWindow, rating: Int) {
        // The callback gets the old score and then the new one, before the field is overwritten.
        callback?.onSeekRating(this.score, rating)
        score = rating
    }

}
