/*
 * Shows a failed-draw row. If the DrawAnsModel's content is not loaded yet, it runs
 * LoadDrawTaskContent on the IO dispatcher. It then switches to Main and runs
 * DrawFailedStatusBinder.
 */
package mivatia.ai.ui.chat.draw

import com.drake.brv.BindingAdapter
import message.ConvDrawItem
import app.chat.message.DrawAnsModel
import app.chat.message.LoadDrawTaskContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mivatia.ai.databinding.ItemDrawFailedBinding

class DrawFailedItemLoader(
    private val holder: BindingAdapter.BindingViewHolder,
    private val data: ConvDrawItem,
    private val binding: ItemDrawFailedBinding,
    private val item: DrawAnsModel
) {
    suspend operator fun invoke() {
        if (!item.contentLoaded) {
            withContext(Dispatchers.IO) {
                LoadDrawTaskContent(item)
            }
        }
        // Binding starts only after the load has finished, so the binder reads the loaded item.
        withContext(Dispatchers.Main) {
            DrawFailedStatusBinder(holder, data, binding, item).invoke()
        }
    }
}
