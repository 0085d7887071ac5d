/*
 * Prepares a role's chat page by showing its placeholder, making the chatbot image visible and
 * passing the history list to a further call.
 */
package mivatia.ai.ui.chat

import android.view.View

internal suspend fun loadChatPage(activity: ChatDetailActivity, role: String) = with(activity) {
    showPlaceholder(role)
    val chatbotBox = binding.imageView3
    chatbotBox.visibility = View.VISIBLE


    val chatHistory = binding.recyclerView2
    com.facebook.share.internal.d.S(chatHistory).d(true)
}
