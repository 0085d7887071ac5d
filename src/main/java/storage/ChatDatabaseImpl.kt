package storage

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.conversation.db.ConvDeleteStatement
import app.conversation.db.ConvQuery
import app.conversation.db.DaoMarker
import app.conversation.db.DeleteRoleConfigStatement
import app.conversation.db.RoleConfigDatabaseProvider
import app.db.room.MultiEntityInsertAdapter
import mivatia.ai.arch.db.MivaTiaDatabase
import mivatia.ai.arch.db.entity.ConvEntity
import java.util.concurrent.Callable

/**
 * The DAO behind MivaTiaDatabase_Impl.convDao() (kind 9, the `conv` table) and sessionDao()
 * (kind 10, the `role_config` table). The delete statements are shared and compiled lazily on the
 * first acquire, so both kinds carry all of them.
 */
class ChatDatabaseImpl(database: MivaTiaDatabase, @JvmField val kind: Int) : DaoMarker, RoleConfigDatabaseProvider {

    @JvmField
    val roomDatabase: RoomDatabase = database

    val database: RoomDatabase
        get() = roomDatabase

    val db: RoomDatabase
        get() = roomDatabase

    /** DELETE FROM conv WHERE id = ? (ConvDeleteTask kind 0: ConvDao.resetSession) */
    @JvmField
    val primaryDeleteStatement = ConvDeleteStatement(this, database, 0)

    /** DELETE FROM conv WHERE session_id = ? (ConvDeleteTask kind 1: ConvDao.deleteById) */
    @JvmField
    val secondaryDeleteStatement = ConvDeleteStatement(this, database, 1)

    /** DELETE FROM role_config WHERE role_id = ? AND user_id = ? */
    @JvmField
    val deleteRoleConfigStatement = DeleteRoleConfigStatement(database, 0)

    /** DELETE FROM role_config WHERE user_id = '' (the rows kept for signed-out use). */
    @JvmField
    val clearStatement = DeleteRoleConfigStatement(database, 1)

    /** Insert-or-replace into this kind's table: conv for 9, role_config for any other kind. */
    @JvmField
    val insertAdapter = MultiEntityInsertAdapter(this, database, if (kind == 9) 2 else 4)

    /**
     * Inserts or replaces the rows in one transaction and returns their row ids in order; an
     * entity with id 0 gets a new id.
     */
    suspend fun insert(vararg entities: Any): List<Long> =
        CoroutinesRoom.execute(roomDatabase, true, Callable<List<Long>> {
            roomDatabase.beginTransaction()
            try {
                @Suppress("UNCHECKED_CAST")
                val ids = insertAdapter.insertAndReturnIdsList(entities) as List<Long>
                roomDatabase.setTransactionSuccessful()
                ids
            } finally {
                roomDatabase.endTransaction()
            }
        })

    /**
     * The newest [limit] convs of the session after skipping [offset] newer ones, newest first
     * (ChatApi.sendAsk turns them oldest-first). A limit of 0 or less means no limit. Only convs
     * older than the conv [beforeId] count (ids grow with each insert).
     */
    suspend fun loadMessages(offset: Int, limit: Int, sessionId: Long, beforeId: Long = Long.MAX_VALUE): List<ConvEntity> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM conv WHERE session_id = ? AND id < ? ORDER BY insert_date DESC, id DESC LIMIT ? OFFSET ?",
            4
        )
        query.bindLong(1, sessionId)
        query.bindLong(2, beforeId)
        query.bindLong(3, if (limit > 0) limit.toLong() else -1L)
        query.bindLong(4, offset.coerceAtLeast(0).toLong())
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(roomDatabase, false, app.db.room.DBUtil.createCancellationSignal(), ConvQuery<List<ConvEntity>>(this, query, 0))
    }

    /**
     * The history of a regenerated answer (ConvDao.resetSession, after deleting the answer
     * [answerId]): the page of [loadMessages] from the convs that came before that answer.
     */
    suspend fun updateRecord(offset: Int, limit: Int, sessionId: Long, answerId: Long): List<ConvEntity> =
        loadMessages(offset, limit, sessionId, answerId)
}
