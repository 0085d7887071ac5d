package mivatia.ai.ui.role.search

import app.roles.RoleSearchRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mivatia.ai.arch.net.role.RoleApi

/**
 * Loads page [RoleTagSearchViewModel.pageIndex] (30 roles) of the roles tagged [keyword] and
 * publishes it: the first page replaces the list, later pages are appended. An empty page ends
 * paging; a failure sets the error flag and keeps the page index, so the page can be retried.
 */
internal suspend fun searchRoleTags(keyword: String, viewModel: RoleTagSearchViewModel) {
    val page = viewModel.pageIndex
    val result = withContext(Dispatchers.IO) {
        RoleSearchRepository.searchRoles(keyword, page, 30, RoleApi.SearchType.TAG)
    }
    viewModel._loading.value = false
    if (!result.success) {
        if (page == 0) viewModel._error.value = true
        viewModel._hasMore.value = true
        return
    }
    val roles = result.data ?: emptyList()
    viewModel._roles.value = if (page == 0) roles else (viewModel._roles.value ?: emptyList()) + roles
    viewModel._hasMore.value = roles.isNotEmpty()
    viewModel.pageIndex = page + 1
}
