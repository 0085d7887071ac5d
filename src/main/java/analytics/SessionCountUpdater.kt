/*
 * Pushes the visible session count as a user property, only when it has changed.
 */
package analytics

import chat.storage.SessionDao

suspend fun updateSessionCount() {
    val count = SessionDao.instance.countVisibleSessions()
    if (EventTracker.sessionCount != count) {
        EventTracker.sessionCount = count
        EventTracker.updateUserProperties("session_count", count.toString())
    }
}
