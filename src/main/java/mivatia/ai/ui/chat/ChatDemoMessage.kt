/*
 * Holds a sample question's title, event name and send count.
 */
package mivatia.ai.ui.chat

class ChatDemoMessage(
    override val title: String,
    private val eventName: String,
    val count: Int
) : CreateAvatarConfirmCompanion {
    override fun getEventName(): String = eventName
}
