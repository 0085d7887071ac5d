/*
 * Deletes the saved chat session with the given id from the session database.
 */
package mivatia.ai.ui.chat.config.chats

class ChatDeleteAction(val viewModel: SavedChatsViewModel, val sessionId: Long) {
    suspend fun invoke() {
        viewModel.sessionRepository.db.deleteById(sessionId)
    }
}
