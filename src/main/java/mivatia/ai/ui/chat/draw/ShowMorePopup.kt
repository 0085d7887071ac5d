package mivatia.ai.ui.chat.draw

import com.drake.brv.BindingAdapter
import popup.PopupMenuHelper
import mivatia.ai.R

object ShowMorePopup : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, pos: Int) {
        // The popup is anchored to the item's more button, and its action opens the job dialog
        // for that holder.
        PopupMenuHelper(holder.context, ShowJobDialog(holder)).show(holder.findView(R.id.iv_more))
    }

}
