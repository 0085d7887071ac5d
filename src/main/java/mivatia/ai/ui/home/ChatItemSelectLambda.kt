package mivatia.ai.ui.home

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.conversation.db.ConvDeleteCallable
import storage.ChatDatabaseImpl
import chat.storage.ConvDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import message.ChatMessage
import mivatia.ai.ui.views.fade.ChatRecyclerView

/**
 * Drops the history that ends just before the tapped entry, deletes those messages, then updates
 * the view.
 */
class ChatItemSelectLambda(
    private val recyclerView: ChatRecyclerView,
    private val position: Int,
    private val scope: ChatListBinder
) : () -> Unit {

    override fun invoke() {
        val dList: MutableList<Any?> =
            com.facebook.share.internal.d.Z(recyclerView) as MutableList<Any?>

        val index = kotlin.jvm.internal.Ref.IntRef()
        // position counts the list's header rows; dList holds the messages only
        index.element = position - com.facebook.share.internal.d.S(recyclerView).headerCount

        // Step back over ChatScrollHandler (day header) / ChatMessageItem (ad row) entries
        var last: Any? = null
        // Moves back at least one slot unless the tapped entry is the newest (index 0), which has
        // nothing after it to drop.
        do {
            if (index.element <= 0) break
            index.element--
            last = dList.getOrNull(index.element)
        } while (last is ChatScrollHandler || last is ChatMessageItem)

        // Remove every entry up to and including index, collecting the message ids
        val removedIds = ArrayList<Long>()
        // Example: position 5, a ChatScrollHandler at 4 and a ChatMessage at 3 give index 3, so four
        // entries go.
        val count = if (index.element == position - com.facebook.share.internal.d.S(recyclerView).headerCount) 0 else index.element + 1
        repeat(count) {
            val item = dList.removeAt(0)
            // Only ChatMessage entries yield an id; other removed rows get no delete.
            if (item is ChatMessage) removedIds.add(item.id)
        }
        scope.lifecycleCoroutineScope.launch(Dispatchers.Main.immediate) {
            // Runs right away on the main thread, as soon as the list has been shortened.
            withContext(Dispatchers.Main.immediate, RecyclerRangeRemovedNotifier(index, recyclerView, count))
            withContext(Dispatchers.IO) {
                val db = ConvDao.Companion.getInstance().db as ChatDatabaseImpl
                val data = db.roomDatabase
                CoroutinesRoom.execute(
                    data as RoomDatabase,
                    true,
                    ConvDeleteCallable(db, removedIds, 0)
                )
            }
        }
    }
}
