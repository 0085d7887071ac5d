/*
 * Fetches one page of 30 tag-matched roles for label and writes the result into the view model's
 * state. viewModel.pageIndex serves both as the page to request and as the cursor to advance. Page
 * 0 replaces the role list and sends the tag_search_result event, while later pages are appended.
 * pageIndex moves forward only after a successful fetch.
 */
package mivatia.ai.ui.role.search

import analytics.EventTracker
import app.roles.RoleSearchRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mivatia.ai.arch.net.role.RoleApi
import mivatia.ai.arch.net.role.RoleInfo

/** Loads the next page of roles for a tag and publishes it to the view model. */
class TagSearchCoroutine(
    private val label: String,
    private val viewModel: RoleTagSearchViewModel
) {
    suspend fun invoke() {
        try {
            val result = withContext(Dispatchers.IO) {
                RoleSearchRepository.searchRoles(
                    label,
                    viewModel.pageIndex,
                    30,
                    RoleApi.SearchType.TAG
                )
            }
            viewModel._loading.value = false
            val success = result.success
            val mutableHasMoreData = viewModel._hasMore
            // For example, at pageIndex 2 with 60 roles shown and 30 returned, the list grows to
            // 90, hasMore stays true and pageIndex becomes 3. An empty page sets isLoading true
            // and hasMore false.
            if (success) {
                val roles = (result.data as List<RoleInfo>?) ?: emptyList()
                if (viewModel.pageIndex == 0) {
                    EventTracker.trackPair(
                        "tag_search_result", "error", "0",
                        "count", roles.size.toString()
                    )
                    viewModel._roles.value = roles
                } else {
                    val existing: List<RoleInfo>? = viewModel._roles.value
                    val merged =
                        if (existing != null) existing + roles else null
                    viewModel._roles.value = merged
                }
                viewModel.isLoading = roles.isEmpty()
                mutableHasMoreData.value = !viewModel.isLoading
            } else {
                if (viewModel.pageIndex == 0) {
                    EventTracker.trackPair(
                        "tag_search_result", "error",
                        result.mapErrorCode(2, 3).toString(), "count", "0"
                    )
                    viewModel._error.value = true
                }
                // After a failure, more data is still reported, and firstLoad is reset so
                // another load can start.
                mutableHasMoreData.value = true
                viewModel.firstLoad = false
                // Returning here skips the pageIndex increment, so the next load asks for the same
                // page again.
                return
            }
            viewModel.firstLoad = false
            viewModel.pageIndex = viewModel.pageIndex + 1
        } catch (e: CancellationException) {
            // A cancellation during the fetch arrives here before any view model field is written,
            // _loading included, so all of them keep their previous values.
            if (viewModel.pageIndex == 0) {
                EventTracker.trackPair("tag_search_result", "error", "1", "count", "0")
            }
        }
    }
}
