package message

/** The stored message row a draw-chat list model wraps and delegates to. */
typealias ConvDrawItem = chat.ChatMessage
