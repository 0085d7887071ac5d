package chat.storage

import app.context.AppContextProvider
import app.conversation.db.SessionDaoBase
import app.login.AuthSession
import mivatia.ai.arch.db.MivaTiaDatabase
import mivatia.ai.arch.db.entity.ConvSessionEntity
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.login.AuthManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable
import mivatia.ai.arch.db.getDatabase

class SessionDao(val db: SessionDaoBase) {

    companion object {
        @Volatile var INSTANCE: SessionDao? = null

        /** Property form of [getInstance]. */
        @get:JvmName("instance")
        val instance: SessionDao
            get() = getInstance()

        fun getInstance(): SessionDao {
            // The second null check under the lock stops racing callers from creating two
            // instances, and @Volatile makes the stored instance visible to other threads.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: run {
                    val database = MivaTiaDatabase.getDatabase(AppContextProvider.getAppContext()).answerDao()

                    SessionDao(database).also { INSTANCE = it }
                }
            }
        }
    }


    /** The session table's queries (the DAO this wrapper delegates to). */
    val dao: SessionDaoBase
        get() = db

    /** Role ids the user has sessions with (blocking: call off the main thread). */
    fun queryRole(userId: String): List<Int> = db.getRoleIdsForUser(userId)

    /** Ids of the current user's sessions (the scope of the conversation queries in ConvDao). */
    fun currentSessionIds(): List<Long> = db.getUserSessions(AuthSession.getInstance().uid)

    // number of visible, unarchived sessions of the current user
    suspend fun countVisibleSessions(): Int = withContext(Dispatchers.IO) {
        db.countUnarchivedSessionsForUser(AuthSession.getInstance().uid)
    }


    // Deletes every stored session of [userId] (used when the account is deleted).
    suspend fun deleteByUserId(userId: String) = withContext(Dispatchers.IO) {
        db.deleteByUserId(userId)
    }

    // Archives the user's open sessions for every role that still has open sessions
    // without a user id, then updates the session user ids for that user.
    // Room's suspend queries ran off the main thread; the blocking DAO runs these suspend queries
    // on IO (a sign-in and an account deletion call them from the main thread).
    suspend fun archiveSessionsForUser(userIdFilter: String) = withContext(Dispatchers.IO) {

        // Role ids are read once, before any session below is changed.
        val roleIds: List<Int> = db.getUnarchivedRoleIdsWithoutUser()

        db.getUnarchivedSessionsForUserAndRoles(userIdFilter, roleIds).forEach {
            it.archived = 1
            // Each session gets its own timestamp, so archive times within one call can differ.
            it.archivedDate = System.currentTimeMillis()
            updateSessions(it)
        }


        db.updateUserIdForSessions(userIdFilter)
    }


    suspend fun getLatestSession(botId: Int): ConvSessionEntity? = withContext(Dispatchers.IO) {
        db.getLatestSession(AuthSession.getInstance().uid, botId)
    }


    suspend fun updateSessions(vararg session: ConvSessionEntity) = withContext(Dispatchers.IO) {
        db.insertAndOverride(*session)
    }

    /** Inserts the sessions (replacing rows with the same id) and returns their row ids, in order. */
    suspend fun insertSessions(vararg session: ConvSessionEntity): List<Long> = withContext(Dispatchers.IO) {
        db.insertSessions(*session)
    }

    /** Number of the user's sessions with the role (blocking: call off the main thread). */
    fun getRoleCount(roleId: Int, userId: String): Int = db.getSessionIdsByRoleId(roleId, userId).size

    /**
     * Number of visible, unarchived sessions of the current user, emitted again whenever the
     * session table changes.
     */
    fun getSessionCountFlow(): Flow<Int> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT COUNT(*) FROM session WHERE visible = 1 AND archived = 0 AND user_id = ?", 1
        )
        query.bindString(1, AuthManager.getUid())
        val roomDb = db.getDb()
        return CoroutinesRoom.createFlow(roomDb, false, arrayOf("session"), Callable {
            roomDb.query(query).use { cursor -> if (cursor.moveToFirst()) cursor.getInt(0) else 0 }
        })
    }

    /**
     * Pin dates of the current user's visible, unarchived sessions (0 for unpinned ones), emitted
     * again whenever the session table changes, so pinning and unpinning refresh the list.
     */
    fun getSessionPinDates(): Flow<List<Long>> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT pin_date FROM session WHERE visible = 1 AND archived = 0 AND user_id = ?", 1
        )
        query.bindString(1, AuthManager.getUid())
        val roomDb = db.getDb()
        return CoroutinesRoom.createFlow(roomDb, false, arrayOf("session"), Callable {
            roomDb.query(query).use { cursor ->
                val dates = ArrayList<Long>(cursor.count)
                while (cursor.moveToNext()) dates.add(cursor.getLong(0))
                dates
            }
        })
    }
}
