/*
 * Click callback for manage items: it passes the panel and the bound item's action to onClick, if
 * onClick is set.
 */
package mivatia.ai.ui.chat.input

import com.drake.brv.BindingAdapter

/**
 * Passes the clicked item's action to [ManageViews.onClick].
 */
open class ManageItemClickHandler(
    private val views: ManageViews) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
                views.onClick?.invoke(views, holder.getModel<ManageItem>().action)
    }
}
