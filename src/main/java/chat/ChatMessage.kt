package chat

/**
 * One stored chat message row as the database sees it: who wrote it (role 0 system, 1 user,
 * 2 assistant), its role type, text, owning session, state, flag bits, insert time and row id.
 * Implemented by ConvEntity and, through message.ChatMessage, by the list models wrapping it.
 */
interface ChatMessage {
    val role: Int
    val roleType: Int
    var content: String
    val sessionId: Long
    val state: Int
    val flag: Int
    val insertDate: Long
    val id: Long
}
