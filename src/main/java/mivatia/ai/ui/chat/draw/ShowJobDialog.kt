/*
 * Opens a report dialog for a list item, built from the job id of the item's draw answer model.
 */
package mivatia.ai.ui.chat.draw

import com.drake.brv.BindingAdapter
import mivatia.ai.ui.dialog.ReportDialog
import mivatia.ai.ui.dialog.UrlContent
import app.chat.message.DrawAnsModel

class ShowJobDialog(private val holder: BindingAdapter.BindingViewHolder) : () -> Unit {
    override fun invoke() {
        val content = UrlContent((holder.getModel<DrawAnsModel>()).drawTask.jobId)
        ReportDialog(holder.context, content).show()
    }
}
