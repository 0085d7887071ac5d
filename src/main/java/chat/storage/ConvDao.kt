/*
 * Wraps the conv table of the chat database in a shared DAO whose methods build SQLite statements
 * by hand and run them through Room's coroutine helpers. Most methods cast the injected
 * ChatDatabase to ChatDatabaseImpl and use its underlying RoomDatabase, so any other
 * implementation makes them throw ClassCastException. Reads go through ConvQuery callables or
 * inline cursor code, and writes go through ConvDeleteTask or a compiled statement in a write
 * transaction. Three methods filter by the current sessions; they share inSessionTransaction,
 * which loads those session ids from SessionDao inside a transaction and passes them to the query
 * builder.
 */
package chat.storage

import androidx.room.CoroutinesRoom
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.db.room.DBUtil
import app.db.room.StringUtil
import androidx.room.withTransaction
import storage.ChatDatabaseImpl
import appcontext.AppContextProvider
import app.conversation.db.DaoMarker as ChatDatabase
import app.conversation.db.ConvDeleteTask
import app.conversation.db.ConvQuery
import chat.content.ContentEntity
import mivatia.ai.arch.db.MivaTiaDatabase
import mivatia.ai.arch.db.getDatabase
import mivatia.ai.arch.db.entity.ConvEntity

class ConvDao(val db: ChatDatabase) {

    companion object {
        /**
         * Volatile lets the unsynchronized first read in getInstance see a fully constructed DAO
         * that another thread published.
         */
        @Volatile
        @JvmField
        var instance: ConvDao? = null

        /** The shared DAO, built on first use from the app database with double-checked locking. */
        @JvmStatic
        fun getInstance(): ConvDao {
            return instance ?: synchronized(this) {
                // The second null check stops two threads that both saw null before the lock from
                // each building a DAO.
                instance ?: ConvDao(
                    MivaTiaDatabase.getDatabase(AppContextProvider.getContext()).convDao()
                ).also { instance = it }
            }
        }
    }

    /** Number of stored messages, emitted again whenever the conv table changes. */
    fun getConvCountFlow(): Flow<Int> {
        // The statement is acquired once and reused every time the flow re-runs the callable after
        // a change.
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM conv", 0)
        val roomDb = (db as ChatDatabaseImpl).db
        // Room re-runs the callable whenever its invalidation tracker reports a write to the
        // "conv" table. The false flag means the read is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(roomDb, false, arrayOf("conv"), Callable {
            // COUNT(*) yields one row, so the 0 fallback applies only if the cursor comes back
            // empty.
            roomDb.query(query).use { cursor -> if (cursor.moveToFirst()) cursor.getInt(0) else 0 }
        })
    }

    suspend fun insertConv(conv: ConvEntity) = (db as ChatDatabaseImpl).insert(conv)

    suspend fun insertConvs(convs: Array<ConvEntity>) = (db as ChatDatabaseImpl).insert(*convs)

    /** Stores the draw chat's prompt and answer as new rows (SaveTaskConvCoroutine); their models get the row ids. */
    suspend fun insert(ask: app.chat.message.DrawAskModel, ans: app.chat.message.DrawAnsModel) =
        mivatia.ai.ui.chat.draw.SaveTaskConvCoroutine(ask, ans).run()

    /** Replaces the stored text of the conv row [row] (matched by its id) with [content], and stores the row's state and flags with it. */
    suspend fun updateContent(row: chat.ChatMessage, content: String) {
        // The update runs in a write transaction because the second argument is true.
        val roomDb = (db as ChatDatabaseImpl).db
        CoroutinesRoom.execute(roomDb, true, Callable {
            // The binding indexes follow the placeholder order: content 1, state 2, flag 3, id 4.
            // If no row has that id, zero rows change and nothing signals it.
            val statement = roomDb.compileStatement("UPDATE conv SET content = ?, state = ?, flag = ? WHERE id = ?")
            statement.bindString(1, content)
            statement.bindLong(2, row.state.toLong())
            statement.bindLong(3, row.flag.toLong())
            statement.bindLong(4, row.id)
            statement.executeUpdateDelete()
        })
    }

    suspend fun getAllBySession(sessionId: Long): List<ConvEntity> {
        val _db = db as ChatDatabaseImpl
        // DESC puts the newest row first, unlike getFirstBySession and getConvByRoleType, which
        // sort ascending.
        val sq = "SELECT * FROM conv WHERE session_id=? ORDER BY insert_date DESC"
        val statement = RoomSQLiteQuery.acquire(sq, 1)
        statement.bindLong(1, sessionId)
        val callable = ConvQuery<List<ConvEntity>>(_db, statement, 11)
        // The signal lets cancelling the calling coroutine cancel the running query.
        val cancellationSignal = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(_db.db, false, cancellationSignal, callable)
    }

    /**
     * Deletes the conv [sessionId] (one message, by its id), then calls [ChatDatabaseImpl.updateRecord]
     * for the convs of session [recordType] that came before it
     */
    suspend fun resetSession(sessionId: Long, recordType: Long, onInsert: Int, onGot: Int): List<ConvEntity> {
        // The delete commits in its own write transaction before updateRecord starts, so
        // updateRecord runs after the row is gone. The two steps are not one atomic unit.
        val _db = db as ChatDatabaseImpl
        // delete the conv in a transaction
        CoroutinesRoom.execute(
            _db.db, true, ConvDeleteTask(_db, sessionId, 0)
        )
        return _db.updateRecord(onInsert, onGot, recordType, sessionId)
    }

    /** Deletes every conv row of the session [sessionId] (e.g. rows left behind by a deleted session). */
    suspend fun deleteBySessionId(sessionId: Long) {
        val _db = db as ChatDatabaseImpl
        // This is the same delete task as deleteById and resetSession, except that the last
        // argument is 1 instead of 0.
        CoroutinesRoom.execute(_db.db, true, ConvDeleteTask(_db, sessionId, 1))
    }

    /** All conv rows with [roleType] (e.g. 2: the draw chat's questions and answers), oldest first. */
    suspend fun getConvByRoleType(roleType: Int): List<ConvEntity> {
        val _db = db as ChatDatabaseImpl
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM conv WHERE role_type=? ORDER BY insert_date ASC", 1)
        statement.bindLong(1, roleType.toLong())
        val callable = ConvQuery<List<ConvEntity>>(_db, statement, 11)
        return CoroutinesRoom.execute(_db.db, false, DBUtil.createCancellationSignal(), callable)
    }

    suspend fun deleteById(id: Long) {
        val _db = db as ChatDatabaseImpl
        CoroutinesRoom.execute(_db.db, true, ConvDeleteTask(_db, id, 0))
    }

    suspend fun getFirstBySession(sessionId: Long): ConvEntity? {
        val _db = db as ChatDatabaseImpl
        val sq =
            "SELECT * FROM conv WHERE session_id=? ORDER BY insert_date ASC LIMIT 1"
        val statement = RoomSQLiteQuery.acquire(sq, 1)
        statement.bindLong(1, sessionId)
        // LIMIT 1 with ascending insert_date selects the session's earliest conv.
        val callable = ConvQuery<ConvEntity?>(_db, statement, 2)
        val cancellationSignal = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(_db.db, false, cancellationSignal, callable)
    }

    /**
     * Unlike the other reads, this one is not suspending. It blocks the calling thread, so callers
     * must keep it off the main thread.
     */
    fun findContent(id: Long): ContentEntity? {
        val _db = db as ChatDatabaseImpl
        val sq = "SELECT content FROM conv WHERE id=?"
        val statement = RoomSQLiteQuery.acquire(sq, 1)
        statement.bindLong(1, id)
        // Room throws here if this blocking query is made from inside a coroutine-based
        // transaction.
        _db.db.assertNotSuspendingTransaction()
        val _db_1: RoomDatabase = _db.db
        val _cursor = DBUtil.query(_db_1, statement, false, null)
        try {
            val _result: ContentEntity?
            if (_cursor.moveToFirst()) {
                // A row whose content is NULL still yields an entity with empty text. Only a
                // missing row yields null.
                _result = ContentEntity(
                    content = if (_cursor.isNull(0)) "" else _cursor.getString(0)
                )
            } else {
                _result = null
            }
            return _result
        } finally {
            // The finally block closes the cursor and returns the statement to Room's pool on
            // every path, including exceptions.
            _cursor.close()
            statement.release()
        }
    }

    suspend fun countBySession(sessionId: Long): Int {
        val _db = db as ChatDatabaseImpl
        val sq = "SELECT COUNT(*) FROM conv WHERE session_id=?"
        val statement = RoomSQLiteQuery.acquire(sq, 1)
        statement.bindLong(1, sessionId)
        val callable = ConvQuery<Int>(_db, statement, 1)
        val cancellationSignal = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(_db.db, false, cancellationSignal, callable)
    }

    /** Number of convs with [role] in the sessions [sessionIds]; 0 when there are none. */
    suspend fun countConversationsByRoleAndSessionIds(role: Int, sessionIds: List<Long>): Int {
        val _db = db as ChatDatabaseImpl
        // Example: role 1 and sessionIds [7, 9] build "…role=? AND session_id IN (" plus one
        // placeholder per id. That needs 3 arguments: role at index 1, 7 at index 2 and 9 at index
        // 3.
        val builder: StringBuilder = StringUtil.newStringBuilder()
        builder.append("SELECT COUNT(*) FROM conv WHERE role=?").append(" AND session_id IN (")
        StringUtil.appendPlaceholders(builder, sessionIds.size)
        builder.append(")")
        val statement = RoomSQLiteQuery.acquire(builder.toString(), 1 + sessionIds.size)
        statement.bindLong(1, role.toLong())
        var argIndex = 2
        for (sessionId in sessionIds) {
            statement.bindLong(argIndex, sessionId)
            argIndex++
        }
        val cancellationSignal = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(_db.db, false, cancellationSignal, Callable<Int> {
            val cursor = DBUtil.query(_db.db, statement, false, null)
            try {
                // A NULL aggregate is read as 0 rather than through getInt.
                if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getInt(0) else 0
            } finally {
                cursor.close()
                // The statement is released inside the callable, so it serves exactly one
                // execution.
                statement.release()
            }
        })
    }

    suspend fun refreshConvs(): Int {
        val _db = db as ChatDatabaseImpl
        // The role is fixed at 1, so this counts the role-1 convs in the current sessions and
        // returns that count. It does not change any rows.
        val role = 1
        // The session ids and the count are taken in one inSessionTransaction call, with the ids
        // read first.
        return inSessionTransaction { sessionIds ->
            val builder: StringBuilder = StringUtil.newStringBuilder()
            builder.append("SELECT COUNT(*) FROM conv WHERE role=").append("?").append(" AND session_id IN (")
            val _inputSize = sessionIds.size
            StringUtil.appendPlaceholders(builder, _inputSize)
            builder.append(")")
            val _sql = builder.toString()
            // The argument count is the role plus one slot per session id.
            val _statement = RoomSQLiteQuery.acquire(_sql, (1 + _inputSize))
            var _argIndex = 1
            _statement.bindLong(_argIndex, role.toLong())
            _argIndex = 2
            for (_item in sessionIds) {
                _statement.bindLong(_argIndex, _item)
                _argIndex++
            }
            val _cancellationSignal = DBUtil.createCancellationSignal()
            return@inSessionTransaction CoroutinesRoom.execute(
                _db.db,
                false,
                _cancellationSignal,
                ConvQuery(_db, _statement, 9)
            )
        }
    }

    /**
     * Checks the current sessions for convs with role_type 1, flag 0 and state 2 or 4
     * @return true if at least one such conv exists, false otherwise
     */
    suspend fun replaceAllConvs(): Boolean {
        val _db = db as ChatDatabaseImpl
        return inSessionTransaction { sessionIds ->
            val states = listOf(2, 4)
            val builder: StringBuilder = StringUtil.newStringBuilder()
            builder.append("SELECT COUNT(*) FROM conv WHERE role_type=").append("?")
                .append(" AND flag=").append("?").append(" AND state IN (")
            val _inputSize = states.size
            StringUtil.appendPlaceholders(builder, _inputSize)
            builder.append(") AND session_id IN (")
            val _inputSize1 = sessionIds.size
            StringUtil.appendPlaceholders(builder, _inputSize1)
            builder.append(")")
            val _sql = builder.toString()
            val _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 2 + _inputSize1)
            // Role_type is fixed at 1 and flag at 0, matching the first two placeholders.
            _statement.bindLong(1, 1L)
            _statement.bindLong(2, 0L)
            var _argIndex = 3
            for (_item in states) {
                _statement.bindLong(_argIndex, _item.toLong())
                _argIndex = _argIndex + 1
            }
            // Example: with states [2, 4] and sessionIds [5], slots 3 and 4 take the states, this
            // index becomes 2 + 3 = 5 for session 5, and the total of 2 + 2 + 1 = 5 arguments
            // matches.
            _argIndex = _inputSize + 3
            for (_item in sessionIds) {
                _statement.bindLong(_argIndex, _item)
                _argIndex = _argIndex + 1
            }
            val _cancellationSignal = DBUtil.createCancellationSignal()

            val count: Int = CoroutinesRoom.execute(
                _db.db,
                false,
                _cancellationSignal,
                ConvQuery(_db, _statement, 3)
            )
            // Only the presence of a match is returned; the count itself is discarded.
            count > 0
        }
    }

    /**
     * This applies the same role_type 1 and state 2 or 4 filter as replaceAllConvs, without the
     * flag condition, and returns the matching rows of the current sessions.
     */
    suspend fun getByRoleTypeForSessions(): List<ConvEntity> {
        val _db = db as ChatDatabaseImpl
        return inSessionTransaction { sessionIds ->
            val states = listOf(2, 4)
            val builder: StringBuilder = StringUtil.newStringBuilder()
            builder.append("SELECT * FROM conv WHERE role_type=").append("?").append(" AND state IN (")
            val _inputSize = states.size
            StringUtil.appendPlaceholders(builder, _inputSize)
            builder.append(") AND session_id IN (")
            val _inputSize1 = sessionIds.size
            StringUtil.appendPlaceholders(builder, _inputSize1)
            builder.append(")")
            val _statement = RoomSQLiteQuery.acquire(builder.toString(), _inputSize + 1 + _inputSize1)
            _statement.bindLong(1, 1L)
            var _argIndex = 2
            for (_item in states) {
                _statement.bindLong(_argIndex, _item.toLong())
                _argIndex++
            }
            // Session ids start after role_type and the states. With two states, the first session
            // id is bound at index 4.
            _argIndex = _inputSize + 2
            for (_item in sessionIds) {
                _statement.bindLong(_argIndex, _item)
                _argIndex++
            }
            CoroutinesRoom.execute(
                _db.db,
                false,
                DBUtil.createCancellationSignal(),
                ConvQuery(_db, _statement, 4)
            )
        }
    }

    /**
     * Runs [block] in a database transaction with the ids of the current sessions
     */
    private suspend fun <T> inSessionTransaction(block: suspend (List<Long>) -> T): T {
        // The database is looked up from the app context on each call. Its withTransaction result
        // is whatever block returns.
        return MivaTiaDatabase.getDatabase(AppContextProvider.getContext()).withTransaction {
            // The session ids are read after the transaction has begun and before block builds its
            // query.
            block(SessionDao.getInstance().currentSessionIds())
        }
    }
}
