package mivatia.ai.ui.chat

import android.view.View
import app.ime.hideKeyboard

/**
 * The chat page's state before a preset question is sent (as sendText prepares it for a typed
 * one): keyboard hidden, the clean button shown and the demo header of the main list removed.
 * [tag] is the send's status tag ("chat_speech"/"chat_text"), shown later with the placeholder.
 */
internal suspend fun loadChatPage(activity: ChatDetailActivity, tag: String) {
    hideKeyboard(activity)
    activity.binding.imageView3.visibility = View.VISIBLE
    com.facebook.share.internal.d.S(activity.binding.recyclerView2).d(false)
}
