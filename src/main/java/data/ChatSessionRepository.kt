package data

import chat.storage.SessionDao

/** Session-level chat operations for a role, on top of the session table. */
class ChatSessionRepository private constructor() {

    companion object {
        @Volatile
        private var instance: ChatSessionRepository? = null

        @JvmStatic
        fun getInstance(): ChatSessionRepository =
            instance ?: synchronized(this) {
                instance ?: ChatSessionRepository().also { instance = it }
            }
    }

    /**
     * Archives the role's current session (stamped with the archive time), so the next chat with
     * this role starts a new one. Does nothing when the role has no open session.
     */
    suspend fun initNewSession(roleId: Int) {
        val dao = SessionDao.getInstance()
        val session = dao.getLatestSession(roleId) ?: return
        session.archived = 1
        session.archivedDate = System.currentTimeMillis()
        dao.updateSessions(session)
    }
}
