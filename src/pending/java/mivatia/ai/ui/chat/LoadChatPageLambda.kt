package mivatia.ai.ui.chat

import android.view.View

/**
 * Applies the role before showing the chat box so it never shows stale role data.
 */
private suspend fun ChatDetailActivity.loadChatPageLambda(role: String) {
    applyRole(role)
    val chatbotBox = binding().linearLayout2
    chatbotBox.visibility = View.VISIBLE


    val chatHistory = binding().mainRv
    com.facebook.share.internal.d.S(chatHistory).d(true)
}
