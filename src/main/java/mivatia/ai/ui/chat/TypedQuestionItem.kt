/*
 * Holds a question's count, numeric type, title and event name.
 */
package mivatia.ai.ui.chat

class TypedQuestionItem(
    val count: Int,
    val type: Int,
    override val title: String,
    private val eventName: String
) : CreateAvatarConfirmCompanion {
    override fun getEventName(): String = eventName
}
