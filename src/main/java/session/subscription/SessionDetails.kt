package session.subscription

/**
 * Holds data about the current session.
 *
 * @param sessionId The current session's ID.
 */
data class SessionDetails(val sessionId: String)
