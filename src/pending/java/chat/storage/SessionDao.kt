package chat.storage

import app.context.AppContextProvider
import app.conversation.db.SessionDaoBase
import app.login.AuthSession
import mivatia.ai.arch.db.entity.ConvSessionEntity

class SessionDao(val db: SessionDaoBase) {

    companion object {
        @Volatile private var INSTANCE: SessionDao? = null

        fun getInstance(): SessionDao {
            // The second null check under the lock stops racing callers from creating two
            // instances, and @Volatile makes the stored instance visible to other threads.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: run {
                    val database = AppContextProvider.instance.roleRepository

                    SessionDao(database).also { INSTANCE = it }
                }
            }
        }
    }


    // number of visible, unarchived sessions of the current user
    suspend fun countVisibleSessions(): Int {
        return db.countUnarchivedSessionsForUser(AuthSession.getInstance().uid)
    }


    // Archives the user's open sessions for every role that still has open sessions
    // without a user id, then updates the session user ids for that user.
    suspend fun archiveSessionsForUser(userIdFilter: String) {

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


    suspend fun getLatestSession(botId: Int): ConvSessionEntity? =
        db.getLatestSession(AuthSession.getInstance().uid, botId)


    suspend fun updateSessions(vararg session: ConvSessionEntity) {
        db.insertAndOverride(*session)
    }
}
