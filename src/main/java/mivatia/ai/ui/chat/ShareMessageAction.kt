package mivatia.ai.ui.chat

import android.content.Intent
import com.drake.brv.BindingAdapter
import analytics.EventTracker
import message.ChatMessage

/**
 * Share shortcut of a chat message: tracks the tap, then opens a share chooser
 * containing the message text.
 */
class ShareMessageAction2(
    val activity: ChatDetailActivity,
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    /**
     * The position argument is not used; the text comes from the holder's bound model.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        EventTracker.trackSingle("message_shortcut_share", "role", activity.role.roleId.toString())
        val intent = Intent()
        intent.action = "android.intent.action.SEND"
        intent.putExtra("android.intent.extra.TEXT", holder.getModel<ChatMessage>().content)
        intent.type = "text/plain"
        // A chooser lets the user pick the target app each time instead of a remembered default.
        activity.startActivity(Intent.createChooser(intent, "share"))
    }
}
