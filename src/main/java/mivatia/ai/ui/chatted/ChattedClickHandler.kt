/*
 * Handles a tap on a chat row. It records a chatted_click event with the role id as character,
 * then opens the chat screen for that role, passing its session entity, role type and CHATTED as
 * the origin.
 */
package mivatia.ai.ui.chatted

import com.drake.brv.BindingAdapter
import analytics.EventTracker
import app.chat.ChatIntents as ChatLauncher
import ui.ChattedItem
import mivatia.ai.ui.home.ChatHelper

class ChattedClickHandler(
    private val chattedFragment: ChattedFragment
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(t: BindingAdapter.BindingViewHolder, u: Int) {
        val viewHolder = t
        val model = viewHolder.getModel<ChattedItem>()
        EventTracker.trackSingle(
            "chatted_click",
            "character",
            model.roleId.toString()
        )
        val activity = chattedFragment.activity
        // A fragment without an activity only logs the tap, and no screen is opened.
        if (activity != null) {
            val sessionEntity = model.sessionEntity
            val roleType = sessionEntity.roleType
            val roleId = model.roleId
            val from = ChatHelper.PageFrom.CHATTED
            val param = sessionEntity
            val intent = ChatLauncher.createIntent(
                activity,
                roleType,
                roleId,
                from,
                param
            )
            chattedFragment.startActivity(intent)
        }
    }
}
