package mivatia.ai.ui.role.search

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The load-more step of the tag search: loads the next page of [tag] into [model]
 * ([searchRoleTags]) and clears [RoleTagSearchViewModel.isLoading] afterwards, also on failure,
 * so the next load-more can start.
 */
class TagSearchLoadTask(
    private val tag: String,
    private val model: RoleTagSearchViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            searchRoleTags(tag, model)
        } finally {
            model.isLoading = false
        }
    }
}
