/*
 * Handles a tap on regenerate under a draw answer. It logs the click with the role, finds the
 * prompt, then starts a fresh load of that same answer model in the activity's lifecycle scope.
 */
package mivatia.ai.ui.chat.draw

import analytics.EventTracker
import androidx.lifecycle.lifecycleScope
import launcher.CoroutineLauncher
import app.voice.AppScopes as AppScope
import com.drake.brv.BindingAdapter
import app.chat.message.DrawAnsModel
import app.chat.message.DrawAskModel

class RegenerateClick(
    private val role: Int,
    private val helper: DrawController,
    private val adapter: BindingAdapter
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        EventTracker.trackSingle("regenerate_click", "role", role.toString())
        CoroutineLauncher.launch(AppScope) {
            p1.getModel<DrawAnsModel>().run {
                // An empty stored prompt falls back to the ask message one adapter position after
                // this answer, so a DrawAskModel must sit there; for example, an answer at
                // position 4 reads its ask at 5.
                val content = drawTask.prompt.run {
                    if (isNotEmpty()) this else {
                        adapter.getModel<DrawAskModel>(p1.modelPosition + 1).content
                    }
                }
                val activity = helper.contentCallback.activity
                CoroutineLauncher.launch(
                    activity.lifecycleScope,
                    block = {
                        DrawLoadContinuation(
                            content.trim(),
                            activity,
                            helper,
                            p1.getModel()
                        ).run()
                    }
                )
            }
        }
    }
}
