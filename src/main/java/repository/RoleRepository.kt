package repository

import androidx.room.withTransaction
import appcontext.AppContextProvider
import chat.storage.ConvDao
import chat.storage.SessionDao
import mivatia.ai.arch.db.MivaTiaDatabase
import mivatia.ai.arch.db.entity.ConvEntity
import mivatia.ai.arch.db.getDatabase

/**
 * Chat-history reads of a role for the review dialog (ReviewRoleBottomDialog): the message count
 * of the role's latest session and the newest answer of the current sessions.
 */
object RoleRepository {

    /** Number of messages in the latest session with [roleId]; 0 when there is none. */
    suspend fun getRate(roleId: Int): Int {
        val session = SessionDao.getInstance().getLatestSession(roleId) ?: return 0
        return ConvDao.getInstance().countBySession(session.id)
    }

    /** Runs [block] in one database transaction, so its reads see one state of the database. */
    suspend fun <T> transaction(block: suspend () -> T): T =
        MivaTiaDatabase.getDatabase(AppContextProvider.getContext()).withTransaction { block() }

    /** The newest assistant message (role 2) of the current user's sessions, or null. */
    suspend fun latestMessage(): ConvEntity? {
        val dao = ConvDao.getInstance()
        return SessionDao.getInstance().currentSessionIds()
            .flatMap { dao.getAllBySession(it) }
            .filter { it.role == 2 }
            .maxByOrNull { it.insertDate }
    }
}
