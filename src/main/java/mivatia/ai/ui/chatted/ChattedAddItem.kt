package mivatia.ai.ui.chatted

/** The Chatted list's empty-state row; the list registers it under this name. */
typealias ChattedAddItem = ui.ChattedEmptyItem
