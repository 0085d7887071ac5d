/*
 * Handles the shortcut regenerate on a draw answer. It logs the event and puts the answer's prompt
 * back into the input, using the ask message one position below when that prompt is empty. It also
 * reselects the answer's style and shows the loading dialog. Nothing is sent here.
 */
package mivatia.ai.ui.chat.draw

import analytics.EventTracker
import com.drake.brv.BindingAdapter
import app.chat.message.DrawAnsModel
import app.chat.message.DrawAskModel

class ShortcutRegenerateClick(
    private val helper: DrawController,
    private val adapter: BindingAdapter
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {


    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {

        EventTracker.trackEvent("message_shortcut_regenerate", null)

        p1.getModel<DrawAnsModel>().run {
            val content = drawTask.prompt.run {
                if (isNotEmpty()) this else {
                    adapter.getModel<DrawAskModel>(p1.modelPosition + 1).content
                }
            }
            helper.contentCallback.activity.run {
                styleViewModel.run {
                    setPrompt(content)
                    updateSelectedStyle(drawTask.styleId)
                }
                loadingDialog().show()
            }
        }
    }
}
