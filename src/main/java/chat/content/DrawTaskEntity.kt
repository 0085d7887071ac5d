package chat.content

/**
 * A drawing task of a conversation session, as read from the draw task rows: its state and flag
 * change while the task runs, updateDate records the last change.
 */
class DrawTaskEntity(
    val id: Int,
    val roleType: Int,
    val sessionId: Long,
    var state: Int,
    var flag: Int,
    val insertDate: Long = System.currentTimeMillis(),
    var updateDate: Long = System.currentTimeMillis()
)
