/*
 * Handles taps on the empty-state sample card: it logs the tap and sends that sample's prompt.
 */
package mivatia.ai.ui.chat.draw

import com.drake.brv.BindingAdapter

import analytics.EventTracker
import mivatia.ai.arch.net.role.ExampleArt

class SampleQuestionClickHandler(
    val role: Int,
    val contentHelper: DrawController
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {

        // Only the first entry is used. An empty list or a non-ExampleArt first entry makes the
        // tap a no-op.
        val value =
            (holder.d() as DrawPromptState).list.getOrNull(0) as? ExampleArt


        if (value != null) {

            EventTracker.trackEventChecked(
                "sample_questions_click",
                mapOf(
                    "from" to "empty",
                    "type" to value.id.toString(),
                    "role" to role.toString()
                )
            )

            val helper = contentHelper

            // Sends the trimmed prompt with the sample's style id through the activity held by the
            // controller's sample callback.
            helper.sampleCallback.activity.routeSend(
                helper,
                value.prompt.trim(),
                value.style_id,
                false
            )

        }
    }
}
