package mivatia.ai.ui.chat

import message.ChatMessage

/**
 * All fields are vals, fixed when the state is built.
 */
class MenuItemState(
    val message: ChatMessage,
    /** The chat's role id. */
    val roleId: Int,
    /** Whether the edit option is shown. */
    val showEdit: Boolean,
    /** Whether the shown edit option can be used. */
    val editable: Boolean,
    /** Whether the translate option is shown. */
    val showTranslate: Boolean
)
