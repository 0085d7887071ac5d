package mivatia.ai.ui.role.search

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The load-more step of the tag search: loads the next page of [tag] into [model]
 * ([TagSearchCoroutine]) and clears [RoleTagSearchViewModel.isLoading] afterwards, also on failure,
 * so the next load-more can start.
 */
class TagSearchLoadTask(
    private val tag: String,
    private val model: RoleTagSearchViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            TagSearchCoroutine(tag, model).invoke()
        } finally {
            model.isLoading = false
        }
    }
}
