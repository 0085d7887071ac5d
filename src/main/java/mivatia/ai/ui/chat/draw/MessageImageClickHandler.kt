/*
 * Opens a photo preview when a chat message's picture is tapped, after logging a
 * message_image_view event. It uses the owner's activity and the row's iv_content view.
 */
package mivatia.ai.ui.chat.draw

import android.widget.ImageView
import analytics.EventTracker
import com.drake.brv.BindingAdapter
import app.context.ChatEventHelper
import mivatia.ai.R

class MessageImageClickHandler(
    val owner: DrawController
) : (@ParameterName("holder") BindingAdapter.BindingViewHolder, @ParameterName("position") Int
) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        EventTracker.trackEventChecked("message_image_view", null)
        // The preview always gets a one-element list starting at index 0, anchored on the tapped
        // picture.
        ChatEventHelper.showPhotoPreview(
            owner.activity,
            holder.findView<ImageView>(R.id.iv_content),
            0,
            listOf(holder.d<Any>()),
            null
        )
    }
}
