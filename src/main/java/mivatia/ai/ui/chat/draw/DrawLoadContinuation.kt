/*
 * Decides whether a failed draw can be retried directly or needs the ad dialog first, then
 * switches to the main thread to act.
 */
package mivatia.ai.ui.chat.draw

import app.ads.gate.VipManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.chat.message.DrawAnsModel
import mivatia.ai.databinding.ActivityDrawBinding

class DrawLoadContinuation(
    val prompt: String,
    val activity: DrawActivity,
    val controller: DrawController,
    val model: DrawAnsModel
) {
    suspend fun run() {
        // A model costing 0 counts as free. Non-VIP users drawing anything that costs more see
        // DrawAdDialogShower instead of a retry.
        val isFree = model.cost() == 0
        if (!VipManager.isVip() && !isFree) {
            withContext(Dispatchers.Main) {
                DrawAdDialogShower(activity, model, prompt).show()
            }
        } else withContext(Dispatchers.Main) {
            when {
                // Closes the edit dialog only if it is open, before the retry and before the input
                // is cleared.
                activity.getLazyDrawEditHelper().dialog.isShowing -> {
                    activity.getLazyDrawEditHelper().dismiss()
                }
            }
            controller.retryTask(model, true, prompt, activity.roleId, (activity.binding as ActivityDrawBinding).recyclerView, (activity.binding as ActivityDrawBinding).imageView4, (activity.binding as ActivityDrawBinding).imageView3, (activity.binding as ActivityDrawBinding).chatStop.rootView)
            activity.binding.layoutDrawEdit.inputText.setText("")
        }
    }
}
