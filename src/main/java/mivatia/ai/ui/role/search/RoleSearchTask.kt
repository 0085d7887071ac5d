package mivatia.ai.ui.role.search

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The confirmed clear of the search history, as a block launched in [viewModel]'s scope on the
 * background context ([ClearSearchHistory] posts the emptied list, so it may run off the main
 * thread).
 */
class RoleSearchTask(
    private val viewModel: RoleSearchViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ClearSearchHistory(viewModel)()
    }
}
