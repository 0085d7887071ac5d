package chatdata

/**
 * One message row of the draw chat as DrawController creates and reads it: [type] is the role
 * (1 the user's prompt, 2 the picture answer), then the session, state, flag bits and insert time
 * (0, as the prompt row is built, is the time it is built, as for ConvEntity). Its role type is
 * the drawing role's type, 1 (the type the router gives a drawing role's session).
 * The list models (DrawAskModel, DrawAnsModel) wrap it and delegate to it; their text lives in
 * [content], the row id is set once the row is stored.
 */
class ChatData(
    val type: Int,
    override val sessionId: Long,
    state: Int,
    flags: Int,
    timestamp: Long,
) : message.ChatMessage {

    override val timestamp: Long = if (timestamp == 0L) System.currentTimeMillis() else timestamp

    private var currentState = state
    private var currentFlags = flags
    private var rowId = 0L

    override val index: Int get() = type
    override val kind: Int get() = 1
    override val flags: Int get() = currentFlags
    override val state: Int get() = currentState
    override val id: Long get() = rowId
    override var content: String = ""

    override fun setId(id: Long) {
        rowId = id
    }

    override fun setState(state: Int) {
        currentState = state
    }

    override fun setFlags(flags: Int) {
        currentFlags = flags
    }
}
