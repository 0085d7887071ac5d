package chat.storage

import app.login.AuthSession

internal class CountRoleConversationsLambda(
    private val roleId: Int,
    private val role: Int
) {
    suspend operator fun invoke(): Int? {
        // Get all session IDs where role_id matches
        val session = SessionDao.getInstance()
        val dao = session.db
        val userIdFilter = AuthSession.getInstance().uid
        // Session ids are limited to the current user, so other users' conversations are not
        // counted.
        val sessionIds: List<Long> = dao.getSessionIdsByRoleId(roleId, userIdFilter)

        // Query conv table count
        return ConvDao.getInstance().countConversationsByRoleAndSessionIds(role, sessionIds)
    }
}
