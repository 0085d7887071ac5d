/*
 * Turns a tap on an example card into a send, but only when the second item of the bound prompt
 * state is an ExampleArt; it then logs the click and routes that example's trimmed prompt and
 * style id.
 */
package mivatia.ai.ui.chat.draw

import analytics.EventTracker
import mivatia.ai.arch.net.role.ExampleArt
import com.drake.brv.BindingAdapter

class SampleQuestionClick(
    private val role: Int,
    private val helper: DrawController
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        (p1.getModel<DrawPromptState>().list.getOrNull(1) as? ExampleArt)?.let {
            EventTracker.trackEvent(
                "sample_questions_click", mapOf(
                    "from" to "empty", "type" to it.id.toString(), "role" to role.toString()
                )
            )
            helper.contentCallback.activity
                .routeSend(helper, it.prompt.trim(), it.style_id, false)
        }
    }
}
