/*
 * Sets up a BindingAdapter for the empty-chat sample questions: it registers the demo message
 * layout, wires a click on button7 and supplies the item list. A click runs three checks in a
 * fixed order. A send already in progress is refused first. The quota check comes next. Only then
 * is a coroutine launched on the activity's lifecycle scope, which logs the click and sends the
 * question.
 */
package mivatia.ai.ui.chat

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import analytics.EventTracker
import com.drake.brv.BindingAdapter
import kotlinx.coroutines.launch
import app.prefs.UserPrefs
import app.ui.UiUtils
import app.ads.gate.VipManager
import mivatia.ai.R
import mivatia.ai.databinding.ActivityChatDetailBinding

class AdapterSetupLambda(
    private val items: List<Any>,
    private val activity: ChatDetailActivity,
    private val binding: ActivityChatDetailBinding
) {

    operator fun invoke(adapter: BindingAdapter, recycler: RecyclerView) {
        adapter.run {
            addType<ChatDemoMessage>(R.layout.message_item_chat_demo_2)
            m(SampleQuestionBinder)
            o(R.id.button7) {
                // An ongoing send is checked first, so the busy toast shows even when the quota is
                // also used up.
                if (activity.sending.get()) {
                    UiUtils.showToast(R.string.message_alert_busy)
                } else if (activity.roleInfo.paid && UserPrefs.getUsage() == 0 && !VipManager.isVip()) {
                    // Paid roles with zero usage left and no VIP status go to the quota handler
                    // instead of sending.
                    activity.onQuotaExhausted()
                } else {
                    val item = d() as ChatDemoMessage
                    activity.lifecycleScope.launch {
                        EventTracker.trackEventChecked(
                            "sample_questions_click",
                            mapOf("from" to "empty", "type" to item.getEventName(), "role" to activity.roleInfo.roleId.toString())
                        )
                        // A positive count sends through the static sendMessage; zero or below
                        // sends the item's title as text.
                        if (item.count > 0) {
                            val recycler = binding.recyclerView2
                            ChatDetailActivity.sendMessage(activity, activity.binding.chatInputView.voiceMode, item.count, recycler)
                        } else {
                            activity.sendText(
                                activity.binding.chatInputView.voiceMode,
                                item.title,
                                "samplequestions",
                                activity.roleInfo.systemPrompt
                            )
                        }
                    }
                }
            }
            r(items)
        }
    }
}
