/*
 * Reads the session entity stored as a tag on the fragment's chat list and loads its history on
 * the IO dispatcher through SessionHistoryLoader. It does nothing once the binding is gone.
 */
package mivatia.ai.ui.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mivatia.ai.arch.db.entity.ConvSessionEntity
import mivatia.ai.databinding.FragmentMateChatBinding
import mivatia.ai.R

class BindSessionTagCoroutine(private val fragment: MateChatFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val binding = fragment._binding ?: return
        // The tag may be absent, so data can be null and is passed on as it is.
        val data = (binding as FragmentMateChatBinding).chatRecyclerView.getTag(R.id.tag_chat_session_entity) as ConvSessionEntity?
        withContext(Dispatchers.IO, SessionHistoryLoader(fragment, data))
    }
}
