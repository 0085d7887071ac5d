/*
 * Handles a tap on a list item by tracking the chat_show_nsfw_button event, then calling the
 * owner's onCompleted callback if one is set.
 */
package mivatia.ai.ui.home

import analytics.EventTracker
import com.drake.brv.BindingAdapter

class ChatShareAction(
    val owner: ChatListBinder
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        EventTracker.trackEventChecked("chat_show_nsfw_button", null)
        owner.onCompleted?.invoke()
    }
}
