package mivatia.ai.ui.chat

import session2.ChatMessage

/**
 * All fields are vals, fixed when the state is built.
 */
class MenuItemState(
    val message: ChatMessage,
    val position: Int,
    val isSending: Boolean,
    val isStreaming: Boolean,
    val isError: Boolean
)
