package mivatia.ai.ui.chat.config.chats

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.conversation.db.SessionDaoBase
import app.conversation.db.SessionQueryTask
import kotlinx.coroutines.flow.Flow
import mivatia.ai.arch.db.entity.ConvSessionEntity
import java.util.concurrent.Callable

/*
 * The session queries of the saved-chats screen: a role's archived sessions and deleting one.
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

/** Deletes the session [sessionId] (its row only), in a transaction, on Room's transaction executor. */
suspend fun SessionDaoBase.deleteById(sessionId: Long) {
    val dao = this as app.conversation.db.SessionDao
    CoroutinesRoom.execute(dao.database, true, Callable {
        val statement = dao.deleteByIdStatement.acquire()
        statement.bindLong(1, sessionId)
        // The transaction's end tells Room's observers (the saved chats list) that the table changed.
        dao.database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
            dao.deleteByIdStatement.release(statement)
        }
    })
}
