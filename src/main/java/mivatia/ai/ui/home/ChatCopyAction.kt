/*
 * A click handler for a chat answer row that logs a regenerate event for the current role and then
 * asks the message sender to regenerate the tapped answer.
 */
package mivatia.ai.ui.home

import com.drake.brv.BindingAdapter
import analytics.EventTracker
import app.chat.message.AnsModel
import mivatia.ai.ui.views.fade.ChatRecyclerView

class ChatCopyAction(private val helper: ChatListBinder, private val recyclerView: ChatRecyclerView) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        EventTracker.trackSingle("chat_regenerate_click", "character", helper.role.roleId.toString())
        // The holder's current adapter position is passed on, not the position argument.
        helper.messageSender.regenerate(helper.role, helper.pageFrom, recyclerView,  holder.d() as AnsModel,
            holder.bindingAdapterPosition, false, ChatHelper.InputType.REGENERATE)
    }
}
