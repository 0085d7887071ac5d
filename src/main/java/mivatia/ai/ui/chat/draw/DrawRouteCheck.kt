/*
 * Sends one draw request past the membership check. A VIP user gets the answer bubble added to the
 * chat at once and the input reset. Anyone else goes to the ad dialog flow, started on the main
 * thread in the activity's lifecycle scope.
 */
package mivatia.ai.ui.chat.draw

import androidx.lifecycle.lifecycleScope
import app.ads.gate.VipManager
import launcher.CoroutineLauncher
import kotlinx.coroutines.Dispatchers

class DrawRouteCheck(
    private val activity: DrawActivity,
    private val helper: DrawController,
    private val prompt: String,
    private val styleId: Int,
    private val fromRegenerate: Boolean
) {

    fun run() {
        if (VipManager.isVip()) {
            with(activity) {
                // The loading dialog is closed before the answer is added. sessionEntity must
                // already be set, because the !! throws on null.
                if (loadingDialog().isShowing) loadingDialog().dismiss()
                helper.addAnswerModel(
                    prompt,
                    styleId,
                    conversationId,
                    roleId,
                    sessionEntity!!,
                    true,
                    binding().recyclerView,
                    binding().imageView4,
                    binding().imageView3,
                    binding().chatStop.rootView
                )
                with(styleViewModel) {
                    // Resets only when another style is highlighted, so no style reload is posted
                    // when the first one is already chosen.
                    if (selectedIndex != 0) {
                        selectedIndex = 0
                        //加载风格
                        styleLive.postValue(0)
                    }
                    setPrompt("")
                }
            }
        } else {
            CoroutineLauncher.launch(
                activity.lifecycleScope,
                Dispatchers.Main,
                block = { DrawAdDialogContinuation(activity, prompt, styleId, fromRegenerate).run() }
            )
        }
    }
}
