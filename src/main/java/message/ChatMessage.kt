package message

/**
 * A chat message as the chat list shows it (AskModel / AnsModel): the stored row read under its
 * list names (flags, index = role, kind = role type, timestamp = insert time) with setters for the
 * fields the list changes.
 */
interface ChatMessage : chat.ChatMessage {
    val flags: Int
    val index: Int
    val kind: Int
    val timestamp: Long

    fun setId(id: Long)

    fun setState(state: Int)

    fun setFlags(flags: Int)

    override val role: Int
        get() = index
    override val roleType: Int
        get() = kind
    override val flag: Int
        get() = flags
    override val insertDate: Long
        get() = timestamp
}
