/*
 * Closes the role creation screen: it logs a close event naming the current step, clears the
 * activity's pipeline chain, then finishes the activity. kind only changes the draft label sent
 * with the event, with 0 giving one label and any other value another.
 */
package rolecreate

import android.view.View
import analytics.EventTracker
import app.step.CreateStep
import mivatia.ai.ui.role.create.RoleCreateActivity

class CloseClickListener(private val activity: RoleCreateActivity, private val step: CreateStep, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val from = RoleCreateActivity.getStepName(step)
                EventTracker.trackPair("create_character_close_click", "from", from, "draft", "notsupport")
                // Clears the chain before finish so no step is left in it.
                activity.pipeline.clearChain()
                activity.finish()
            }
            else -> {
                val from = RoleCreateActivity.getStepName(step)
                EventTracker.trackPair("create_character_close_click", "from", from, "draft", "discord")
                activity.pipeline.clearChain()
                activity.finish()
            }
        }
    }
}
