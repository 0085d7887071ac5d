/*
 * Refreshes the chat screen from a session's conversation list, using list emptiness as the
 * switch. Empty hides both image views and skips the d.S(recyclerView).d(true) call. Non-empty
 * shows them. The flag and the input's active state go to setDemoVisible. The converted messages
 * are then handed to the list adapter.
 */
package mivatia.ai.ui.chat

import com.facebook.share.internal.d
import mivatia.ai.arch.db.entity.ConvEntity
import mivatia.ai.databinding.ActivityChatDetailBinding

class ConversationListRefreshCoroutine(
    private val list: List<ConvEntity>,
    private val activity: ChatDetailActivity,
    private val binding: ActivityChatDetailBinding,
) {
    suspend fun run() {
        val list = list
        val focal = list.isNotEmpty()
        // 8 and 0 are View.GONE and View.VISIBLE.
        ChatDetailActivity.getBinding(activity).imageView3.visibility = if (!focal) 8 else 0
        binding.imageView4.visibility = if (!focal) 8 else 0
        val recyclerView = binding.recyclerView2
        if (focal) {
            d.S(recyclerView).d(true)
        }
        val activityBinding = activity.binding
        activity.setDemoVisible(focal, activityBinding.chatInputView.currentState.isActive, false)
        val adapter = d.S(recyclerView)
        // This runs for an empty list too, so the adapter receives an empty model list instead of
        // being skipped.
        adapter.setDifferModels(list.map { it.toChatMessage() }, true, null)
    }
}
