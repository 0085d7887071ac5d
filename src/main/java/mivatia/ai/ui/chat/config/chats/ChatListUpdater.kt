/*
 * Shows the empty-state text only when there are no items, then hands the items to the chat
 * RecyclerView. Nothing happens while the fragment's binding is null.
 */
package mivatia.ai.ui.chat.config.chats

import android.view.View
import mivatia.ai.databinding.FragmentSavedChatsBinding

class ChatListUpdater(val fragment: SavedChatsFragment) {
    fun update(items: List<SavedChatsModel>) {
        val binding = fragment._binding as FragmentSavedChatsBinding?
        if (binding != null) {
            binding.tvEmpty.visibility = if (items.isNotEmpty()) View.GONE else View.VISIBLE
            val recyclerView = binding.rvChats
            com.facebook.share.internal.d.D0(recyclerView, items, null, 6)
        }
    }
}
