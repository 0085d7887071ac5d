/*
 * On a long press of a chat row, logs chat_more_click and asks the fragment to show the more menu
 * anchored at that row's view.
 */
package mivatia.ai.ui.chatted

import com.drake.brv.BindingAdapter
import ui.ChattedItem as ChattedItemModel
import analytics.EventTracker

class ChattedLongClickHandler(
    private val chattedFragment: ChattedFragment
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(t: BindingAdapter.BindingViewHolder, u: Int) {
        val bindingViewHolder = t
        val chattedItem = bindingViewHolder.getModel<ChattedItemModel>()
        EventTracker.trackEventChecked("chat_more_click", null)
        chattedFragment.showChatMoreMenu(chattedItem, bindingViewHolder.itemView)
    }
}
