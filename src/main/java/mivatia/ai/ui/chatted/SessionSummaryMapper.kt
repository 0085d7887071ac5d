/*
 * Builds the chat-list rows for the signed-in user and emits them once to the collector. A Room
 * query fetches that user's visible, unarchived sessions. Each session then gets the first message
 * returned by loadMessages to form a ChattedItem. An empty list becomes one ChattedEmptyItem, and
 * the rows are sorted by pin time and then message time.
 */
package mivatia.ai.ui.chatted

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.db.room.DBUtil
import app.conversation.db.LogUtils
import app.conversation.db.SessionDao as SessionDaoBase
import app.conversation.db.SessionQueryTask
import storage.ChatDatabaseImpl as ConvDao
import kotlinx.coroutines.flow.FlowCollector
import app.login.AuthManager
import ui.ChattedEmptyItem
import ui.ChattedItem
import mivatia.ai.arch.db.entity.ConvEntity
import mivatia.ai.arch.db.entity.ConvSessionEntity

class SessionSummaryMapper(
    private val sessions: List<*>,
    private val viewModel: ChattedViewModel
) {
    suspend fun map(collector: FlowCollector<List<Any>>) {

        LogUtils.log("FLOW", "flatMapLatest: $sessions", 4)

        val results = ArrayList<Any>()

        // Visible, non-archived sessions of the current user
        val userId = AuthManager.getUid()
        val sessionDao = viewModel.sessionSource.db as SessionDaoBase
        // One bind slot, matching the single ? that receives the user id.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM session WHERE visible = 1 AND archived = 0 AND user_id = ? ORDER BY pin_date DESC, insert_date DESC",
            1
        )
        query.bindString(1, userId)
        val signal = DBUtil.createCancellationSignal()
        val visibleSessions = CoroutinesRoom.execute(
            sessionDao.database,
            false,
            signal,
            SessionQueryTask(sessionDao, query, 2)
        ) as List<*>

        for (item in visibleSessions) {
            val session = item as ConvSessionEntity

            // Only the first result is used; with none, the row has no text and its time falls
            // back to the session's insert date.
            val lastMessage: ConvEntity? = (viewModel.convSource.db as ConvDao)
                .loadMessages(0, 1, session.id)
                .firstOrNull()

            results.add(
                ChattedItem(
                    roleId = session.roleId,
                    lastMsg = lastMessage?.content,
                    lastMsgTime = lastMessage?.insertDate ?: session.insertDate,
                    sessionEntity = session
                )
            )
        }

        if (results.isEmpty()) {
            results.add(ChattedEmptyItem())
        }

        val now = System.currentTimeMillis()
        // Keys are now minus each timestamp, so ascending order puts newer ones first: with now
        // 2000, pin dates 1000 and 500 give keys 1000 and 1500, so the 1000 pin comes first. The
        // sort is stable, so full ties keep the query order.
        results.sortWith(
            compareBy<Any>(
                { item -> if (item is ChattedItem) now - item.sessionEntity.pinDate else 0L },
                { item -> if (item is ChattedItem) now - item.lastMsgTime else 0L }
            )
        )

        collector.emit(results)
    }
}
