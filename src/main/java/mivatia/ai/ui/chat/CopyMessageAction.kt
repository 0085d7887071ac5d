/*
 * Copies a chat row's text to the clipboard and toasts success. It logs the copy with the role id,
 * casts the holder's model to ChatMessage and puts that message's content into a plain-text clip.
 */
package mivatia.ai.ui.chat

import android.content.ClipData
import com.drake.brv.BindingAdapter
import analytics.EventTracker
import app.voice.SpeechInputManager
import message.ChatMessage
import app.ui.UiUtils
import mivatia.ai.R

class CopyMessageAction(
    val activity: ChatDetailActivity
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val context = activity
        EventTracker.trackSingle("message_shortcut_copy", "role", activity.roleInfo.roleId.toString())
        // The returned instance is unused. clipboardManager is read through ?., so when it is null
        // no clip is set but the success toast still shows.
        SpeechInputManager.getInstance(context)
        // position is ignored, and a model that is not a ChatMessage throws ClassCastException.
        val chatItem = holder.getModel<Any>() as ChatMessage
        val label = chatItem.content
        val clip = ClipData.newPlainText("Label", label)
        SpeechInputManager.clipboardManager?.setPrimaryClip(clip)
        val message = context.getString(R.string.Copy_succeeded)
        UiUtils.showToastMessage(message)
    }
}
