/*
 * Click callback that records a more_questions_click event with the current role id, then shows
 * the activity's samples dialog.
 */
package mivatia.ai.ui.chat

import analytics.EventTracker
import com.drake.brv.BindingAdapter

class MoreQuestionsClickListener(
    private val activity: ChatDetailActivity
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {


    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        EventTracker.trackSingle("more_questions_click", "role", activity.roleInfo.roleId.toString())
        activity.samplesDialog.show()
    }
}
