/*
 * Passes two sessions and the repository to updateSessionPair, and only after that call returns
 * sets the chats flag to true.
 */
package mivatia.ai.ui.chat.config.chats

import util.ExecutorUtils
import mivatia.ai.arch.db.entity.ConvSessionEntity

class SessionPairAction(val firstSession: ConvSessionEntity, val secondSession: ConvSessionEntity, val viewModel: SavedChatsViewModel) {
    suspend fun invoke() {
        ExecutorUtils.updateSessionPair(firstSession, secondSession, viewModel.sessionRepository)
        viewModel.mutableChats.value = true
    }
}
