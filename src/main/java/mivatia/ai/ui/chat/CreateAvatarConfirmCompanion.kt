package mivatia.ai.ui.chat

/**
 * A sample question shown in the chat: its title is the text that is shown and sent, the event
 * name is logged with the tap.
 */
interface CreateAvatarConfirmCompanion {
    val title: String

    /** The shown text of the question, the same as [title]. */
    val text: String
        get() = title

    fun getEventName(): String
}
