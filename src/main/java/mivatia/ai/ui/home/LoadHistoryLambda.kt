/*
 * Fetches the newest stored session for the helper's current role and passes it to the fragment's
 * setHistory.
 */
package mivatia.ai.ui.home

import chat.storage.SessionDao

class LoadHistoryLambda(
    private val helper: ChatListBinder,
    private val fragment: MateChatFragment
) {
    suspend operator fun invoke() {
        val roleId = helper.role.roleId
        val session = SessionDao.getInstance().getLatestSession(roleId)
        fragment.setHistory(session)
    }
}
