package chatdata

/**
 * One message row of the draw chat as DrawController creates and reads it: [type] is the role
 * (1 the user's prompt, 2 the picture answer), then the session, state, flag bits and insert time.
 * The list models (DrawAskModel, DrawAnsModel) wrap it and delegate to it; their text lives in
 * [content], the row id is set once the row is stored.
 */
class ChatData(
    val type: Int,
    override val sessionId: Long,
    state: Int,
    flags: Int,
    override val timestamp: Long,
) : message.ChatMessage {

    private var currentState = state
    private var currentFlags = flags
    private var rowId = 0L

    override val index: Int get() = type
    override val kind: Int get() = 0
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
