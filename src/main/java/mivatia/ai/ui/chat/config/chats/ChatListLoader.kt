/*
 * Builds one list entry per archived session, pairing each with a user message and a role message
 * taken from its conversation records. All sessions are processed before a single emit, so the
 * collector gets the whole list at once.
 */
package mivatia.ai.ui.chat.config.chats

import app.roles.RoleRepository
import kotlinx.coroutines.flow.FlowCollector
import mivatia.ai.arch.db.entity.ConvSessionEntity

class ChatListLoader(val sessions: List<ConvSessionEntity>, val viewModel: SavedChatsViewModel) {
    suspend fun load(collector: FlowCollector<List<SavedChatsModel>>) {
        val result = mutableListOf<SavedChatsModel>()
        for (session in sessions) {
            val convs = viewModel.configRepository.getAllBySession(session.id).asReversed()
            var userMsg = ""
            val roleMsg: String
            if (convs.isEmpty()) {
                // 如果没有对话记录，可以尝试获取角色开场白
                val role = RoleRepository.getRoleById(session.roleId)
                roleMsg = role?.firstMessage ?: ""
            } else {
                var role = ""
                var msg = ""
                // Each match overwrites the previous one, so each field ends up holding the
                // matching message that comes first in the list getAllBySession returned, since
                // that list was reversed.
                for (conv in convs) {
                    if (conv.role == 1) {
                        msg = conv.content
                    } else {
                        role = conv.content
                    }
                }
                roleMsg = role
                userMsg = msg
            }
            result.add(SavedChatsModel(session = session, userMsg = userMsg, roleMsg = roleMsg))
        }
        collector.emit(result)
    }
}
