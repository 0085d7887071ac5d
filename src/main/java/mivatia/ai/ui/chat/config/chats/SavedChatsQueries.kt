package mivatia.ai.ui.chat.config.chats

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.conversation.db.SessionDaoBase
import app.conversation.db.SessionQueryTask
import chat.storage.ConvDao
import chat.storage.SessionDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import mivatia.ai.arch.db.entity.ConvSessionEntity
import java.util.concurrent.Callable

/*
 * The session queries of the saved-chats screen: a role's archived sessions, their preview texts,
 * deleting one and switching the open chat to one.
 */

/**
 * The user's archived sessions with [roleId], newest archive first, emitted again whenever the
 * session table changes.
 */
@Suppress("UNCHECKED_CAST")
fun SessionDaoBase.getArchivedSessionsByRoleId(roleId: Int, userId: String): Flow<List<ConvSessionEntity>> {
    val roomDb = getDb()
    return CoroutinesRoom.createFlow(roomDb, false, arrayOf("session"), Callable {
        // A fresh statement per run: the task releases the one it ran.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM session WHERE archived = 1 AND role_id = ? AND user_id = ? ORDER BY archived_date DESC", 2
        )
        query.bindLong(1, roleId.toLong())
        query.bindString(2, userId)
        SessionQueryTask(this as app.conversation.db.SessionDao, query, 2).call() as List<ConvSessionEntity>
    })
}

/**
 * One row per session: the session with the text of its newest user message and newest role
 * reply ("" when it has none).
 */
suspend fun SessionDao.convertSessionsToModels(
    db: SessionDaoBase,
    convDao: ConvDao,
    sessions: List<ConvSessionEntity>
): List<SavedChatsModel> = sessions.map { session ->
    // getAllBySession lists the newest message first.
    val messages = convDao.getAllBySession(session.id)
    SavedChatsModel(
        session,
        messages.firstOrNull { it.role == 1 }?.content.orEmpty(),
        messages.firstOrNull { it.role == 2 }?.content.orEmpty()
    )
}

/** Deletes the session [sessionId] and its messages in one transaction, on IO as Room's were. */
suspend fun SessionDao.deleteSession(sessionId: Long) = withContext(Dispatchers.IO) {
    val roomDb = db.getDb()
    roomDb.runInTransaction {
        val sql = roomDb.openHelper.writableDatabase
        sql.execSQL("DELETE FROM conv WHERE session_id = ?", arrayOf<Any?>(sessionId))
        sql.execSQL("DELETE FROM session WHERE id = ?", arrayOf<Any?>(sessionId))
    }
}

/**
 * Makes [new] the role's open chat: [current] is archived (stamped now) and [new] leaves the
 * archive.
 */
suspend fun SessionDao.switchSession(current: ConvSessionEntity, new: ConvSessionEntity) {
    current.archived = 1
    current.archivedDate = System.currentTimeMillis()
    new.archived = 0
    updateSessions(current, new)
}
