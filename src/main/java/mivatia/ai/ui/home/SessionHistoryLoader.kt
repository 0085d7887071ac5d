/*
 * Runs as a suspend block that deletes the session's rows from the repository's dao when a session
 * with a positive id exists, then clears the fragment's history.
 */
package mivatia.ai.ui.home

import repository.ChatRepository
import kotlinx.coroutines.CoroutineScope
import mivatia.ai.arch.db.entity.ConvSessionEntity

class SessionHistoryLoader(
    val fragment: MateChatFragment,
    private val session: ConvSessionEntity?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (session != null && session.id > 0L) {
            ChatRepository.getInstance().dao.deleteBySessionId(session.id)
        }

        fragment.setHistory(null)
    }
}
