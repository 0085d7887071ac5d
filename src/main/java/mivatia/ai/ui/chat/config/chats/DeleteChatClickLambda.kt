/*
 * Click handler for a list row: reads the row's SavedChatsModel and passes it to the fragment for
 * deletion; the position is ignored.
 */
package mivatia.ai.ui.chat.config.chats

import com.drake.brv.BindingAdapter

class DeleteChatClickLambda(val fragment: SavedChatsFragment) : Function2<BindingAdapter.BindingViewHolder, kotlin.Int, kotlin.Unit> {
    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: kotlin.Int) {
        val holder = p1
        val item = holder.getModel<SavedChatsModel>()
        fragment.deleteChat(item)
    }
}
