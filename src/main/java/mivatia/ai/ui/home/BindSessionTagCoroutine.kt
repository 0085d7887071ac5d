package mivatia.ai.ui.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mivatia.ai.arch.db.entity.ConvSessionEntity
import mivatia.ai.databinding.FragmentMateChatBinding

class BindSessionTagCoroutine(private val fragment: MateChatFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Returns without loading if the view binding is already gone.
        val binding = fragment._binding ?: return
        // Null when no session was tagged on the chat list.
        val data = (binding as FragmentMateChatBinding).chatRecyclerView.getTag(2131362780) as ConvSessionEntity?
        withContext(Dispatchers.IO, SessionHistoryLoader(fragment, data))
    }
}
