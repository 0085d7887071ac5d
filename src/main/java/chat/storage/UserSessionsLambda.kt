/*
 * Looks up the current user's session ids through the SessionDao singleton and passes them to the
 * suspending block, returning the block's result.
 */
package chat.storage

import app.login.AuthSession

internal class UserSessionsLambda(
    private val block: suspend  (List<Long>) -> Any?
) {

    suspend operator fun invoke(): Any? {
        val session = SessionDao.getInstance()
        val dao = session.db
        val userIdFilter = AuthSession.getInstance().uid
        val sessionIds = dao.getUserSessions(userIdFilter)

        return block(sessionIds)
    }
}
