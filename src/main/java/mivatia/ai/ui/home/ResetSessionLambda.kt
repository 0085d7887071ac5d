/*
 * Archives the session stored in the chat list's tag and then clears the fragment's history.
 */
package mivatia.ai.ui.home

import chat.storage.SessionDao
import mivatia.ai.R
import mivatia.ai.arch.db.entity.ConvSessionEntity
import mivatia.ai.databinding.FragmentMateChatBinding

class ResetSessionLambda(private val binding: FragmentMateChatBinding, private val fragment: MateChatFragment) {
    suspend operator fun invoke() {
        // If no session is tagged, nothing is archived, but the history is still cleared.
        val session = binding.chatRecyclerView.getTag(R.id.tag_conv_session_entity) as ConvSessionEntity?
        if (session != null) {
            session.archived = 1
            // The timestamp is in epoch milliseconds.
            session.archivedDate = System.currentTimeMillis()
            SessionDao.instance.updateSessions(session)
        }
        fragment.setHistory(null)
    }
}
