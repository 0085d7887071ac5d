package analytics

import kotlinx.coroutines.CoroutineScope

/**
 * The start-up coroutine block that refreshes the "session_count" user property
 * (see [updateSessionCount]).
 */
class SessionCountUpdater : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        updateSessionCount()
    }
}
