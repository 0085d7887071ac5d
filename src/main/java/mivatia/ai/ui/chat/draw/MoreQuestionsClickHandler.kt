/*
 * Logs a more_questions_click event with the role as a string and shows the DrawStyleDialog held
 * in the activity's lazyHelper.
 */
package mivatia.ai.ui.chat.draw

import analytics.EventTracker
import com.drake.brv.BindingAdapter

class MoreQuestionsClickHandler(
    val role: Int,
    val owner: DrawController
) : (@ParameterName("holder") BindingAdapter.BindingViewHolder, @ParameterName("position") Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        EventTracker.trackSingle("more_questions_click", "role", role.toString())
        val dialog = owner.contentCallback.activity.lazyHelper.value as DrawStyleDialog
        // styleChanged is reset before every show so the flag never carries over from an earlier
        // opening.
        dialog.styleChanged = false
        dialog.show()
    }
}
