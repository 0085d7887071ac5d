/*
 * Handles a tap on a sample question. In voice mode it shows a limit toast. A paid role with no
 * usage left for a non-VIP user goes to the quota handler. Any other case logs a click event and
 * launches the question action in the activity's lifecycle scope.
 */
package mivatia.ai.ui.chat

import androidx.lifecycle.lifecycleScope
import com.drake.brv.BindingAdapter
import launcher.CoroutineLauncher
import app.prefs.UserPrefs
import analytics.EventTracker
import app.ui.UiUtils
import app.ads.gate.VipManager
import mivatia.ai.R
import mivatia.ai.databinding.ActivityChatDetailBinding

class SampleQuestionClickHandler(@JvmField val activity: ChatDetailActivity, @JvmField val binding: ActivityChatDetailBinding) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, index: Int) {
        if (activity.isVoiceMode.get()) {
            UiUtils.showToast(R.string.show_limited)
        } else {
            val userPrefs = UserPrefs.store
            val isPaid = activity.roleInfo.paid
            val isVip = VipManager.isVip()
            // For example, a paid role with usage 0 and no VIP stops here with no event logged,
            // while usage 3, a VIP user or an unpaid role goes on.
            if (isPaid && UserPrefs.getUsage() == 0 && !isVip) {
                activity.onQuotaExhausted()
            } else {
                val question = holder.d() as TypedQuestionItem
                val item = question.getEventName()
                // The event carries from as exist, the item's event name as type, and the role id
                // as a string.
                EventTracker.trackEventChecked(
                    "sample_questions_click",
                    mapOf(
                        *arrayOf(
                            Pair("from", "exist"),
                            Pair("type", item),
                            Pair("role", activity.roleInfo.roleId.toString())
                        )
                    ),
                )
                CoroutineLauncher.launch(
                    activity.lifecycleScope,
                    null,
                    null,
                    SampleItemActionLambda(activity, question, binding),
                    3
                )
            }
        }
    }


}
