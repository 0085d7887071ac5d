/*
 * Once the fragment is resumed, fills its chat list from stored conversation entities and then
 * tells the host which role is shown and whether it has history. The session's update time, or the
 * current time, is passed as the day reference.
 */
package mivatia.ai.ui.home

import androidx.lifecycle.withResumed
import message.ChatMessage
import mivatia.ai.arch.db.entity.ConvEntity
import mivatia.ai.arch.db.entity.ConvSessionEntity
import mivatia.ai.databinding.FragmentMateChatBinding

class SetHistoryBlock(private val fragment: MateChatFragment, private val session: ConvSessionEntity?, private val binding: FragmentMateChatBinding, private val entities: List<ConvEntity>?) {
    suspend fun invoke() {
        fragment.lifecycle.withResumed {
            val lastTime = session?.updateTime ?: System.currentTimeMillis()
            val recyclerView = binding.chatRecyclerView
            val messages: ArrayList<ChatMessage> = if (entities != null) {
                ArrayList(entities.map { it.toChatMessage() })
            } else {
                ArrayList()
            }
            fragment.chatHelper.submitMessages(recyclerView, messages, lastTime)
            // Null or empty entities count as no history, so the intro is added after its 500 ms
            // delay. Without a session, -1 is passed as the intro time.
            fragment.chatHelper.updateIntroAndLoading(binding.chatRecyclerView, lastTime, session?.introTime ?: -1L, !(entities == null || entities.isEmpty()))
            // The host is the parent fragment, the grandparent fragment or the activity
            val callback: ChatHostCallback? = if (fragment.parentFragment is ChatHostCallback) {
                fragment.parentFragment as? ChatHostCallback
            } else if (fragment.parentFragment?.parentFragment is ChatHostCallback) {
                fragment.parentFragment?.parentFragment as? ChatHostCallback
            } else if (fragment.activity is ChatHostCallback) {
                fragment.activity as? ChatHostCallback
            } else {
                null
            }
            // History is reported only when a session exists and the fragment also reports history
            // messages.
            callback?.updateCharInfo(fragment.chatHelper.role.roleId,
                session != null && fragment.hasHistoryMessages()
            )
        }
    }
}
