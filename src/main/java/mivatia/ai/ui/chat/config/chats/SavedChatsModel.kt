/*
 * Immutable row data: the session plus its two preview messages.
 */
package mivatia.ai.ui.chat.config.chats

import mivatia.ai.arch.db.entity.ConvSessionEntity

data class SavedChatsModel(
    val session: ConvSessionEntity,
    val userMsg: String,
    val roleMsg: String
)
