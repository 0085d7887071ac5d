/*
 * Reads every conversation of the activity's current session from chatRepo, then rebuilds the chat
 * list from it.
 */
package mivatia.ai.ui.chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mivatia.ai.databinding.ActivityChatDetailBinding

class LoadMessagesCoroutine(
    private val activity: ChatDetailActivity,
    private val binding: ActivityChatDetailBinding,
) {
    suspend fun run() {
        // The query runs on the caller's dispatcher. The refresh that follows touches views, so it
        // is wrapped in Dispatchers.Main.
        val allBySession = activity.chatRepo.getAllBySession(activity.sessionId)
        withContext(Dispatchers.Main) {
            ConversationListRefreshCoroutine(allBySession, activity, binding).run()
        }
    }
}
