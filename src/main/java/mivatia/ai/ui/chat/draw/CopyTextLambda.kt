/*
 * Copies text to the clipboard through the bound view holder's context when it is invoked as a
 * (String) -> Unit callback.
 */
package mivatia.ai.ui.chat.draw

import com.drake.brv.BindingAdapter
import app.ui.UiUtils
import util.ClipboardUtils

class CopyTextLambda(
  val holder : BindingAdapter.BindingViewHolder
)  : (String) -> Unit{

    override fun invoke(p1: String) {

        try {
            // Empty text, or any exception while building or setting the clip, shows the same
            // copy-failed toast.
            if (p1.isNotEmpty()) {
                val context = holder.context
                ClipboardUtils.setClip(context, ClipboardUtils.newClip(context, p1))
            } else {
                UiUtils.showToast(mivatia.ai.R.string.str_copy_failed)
            }
        } catch (e: Exception) {

            UiUtils.showToast(mivatia.ai.R.string.str_copy_failed)
        }

    }


}
