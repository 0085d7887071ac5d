/*
 * Handles a tap on an example art item in the style sheet. It closes the sheet, copies the item's
 * prompt and style_id into the activity's style view model, and then launches ExampleArtApplyTask
 * on the background dispatcher in AppScopes.
 */
package mivatia.ai.ui.chat.draw

import app.voice.AppScopes
import com.drake.brv.BindingAdapter
import launcher.CoroutineLauncher
import app.coroutine.core.AppDispatchers
import mivatia.ai.arch.net.role.ExampleArt

class DrawArtClickHandler(
val sheet: DrawStyleDialog
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, po: Int) {
        sheet.dismiss()
        val r = holder.d<ExampleArt>()
        sheet.listener.activity.apply {
            styleViewModel.setPrompt(r.prompt)
            styleViewModel.updateSelectedStyle(r.style_id)
            CoroutineLauncher.launch(
                AppScopes,
                AppDispatchers.background,
                null,
                ExampleArtApplyTask(this, r, null),
                2
            )
        }
    }
}
