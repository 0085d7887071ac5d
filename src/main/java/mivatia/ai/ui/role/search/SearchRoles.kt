/*
 * Fetches one page of role search results for a keyword and publishes them through the view
 * model's LiveData fields. The request runs on the IO dispatcher at viewModel.pageIndex with a
 * page size of 30. Roles already listed, tracked by roleId in seenKeywords, are dropped, the rest
 * are appended to resultItems, and a copy of that list is posted to mutableRoles. Because the
 * fields are set through value, invoke must resume on the main thread. pageIndex advances only
 * after a successful response, so a failed page is retried at the same index.
 */
package mivatia.ai.ui.role.search

import analytics.EventTracker as AdLogger
import androidx.lifecycle.viewModelScope
import ads.provider.ActionLambda
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.roles.SearchRolesLambda
import autocreate.startPageLoadJobs
import mivatia.ai.arch.net.bean.ResponseData
import mivatia.ai.arch.net.role.RoleApi
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.ui.role.report.ReportClickHandler
import mivatia.ai.ui.role.search.DeleteChatCoroutine as RoleListLambdas
import ve.s

class SearchRoles(
    private val keyword: String,
    private val viewModel: RoleSearchViewModel
) {
    suspend operator fun invoke() {
        val pageIndex = viewModel.pageIndex
        val response: ResponseData<List<RoleInfo>> = withContext(
            Dispatchers.IO,
            SearchRolesLambda(keyword, pageIndex, 30, RoleApi.SearchType.FULL, null)
        )
        // On failure only the first page shows an error state; a later failure sets mutableHistory
        // instead and keeps the rows already shown.
        if (!response.success) {
            if (viewModel.pageIndex == 0) {
                AdLogger.trackPair(
                    "character_search_result",
                    "error",
                    response.mapErrorCode(2, 3).toString(),
                    "count",
                    "0"
                )
                viewModel.mutableLoading.value = false
                viewModel.mutableError.value = true
            } else {
                viewModel.mutableHistory.value = true
            }
            return
        }
        val data = response.data ?: emptyList()
        val isEmpty = data.isEmpty()
        val data2 = ArrayList<RoleInfo>()
        // contains is checked before add, so a roleId seen earlier or repeated within this page is
        // kept only once: ids [5, 7, 5], with 7 already seen, leave [5].
        data.forEach {
            val z = !viewModel.seenKeywords.contains(it.roleId)
            viewModel.seenKeywords.add(it.roleId)
            if (z) {
                data2.add(it)
            }
        }
        if (viewModel.pageIndex == 0) {
            AdLogger.trackPair(
                "character_search_result",
                "error",
                "0",
                "count",
                data2.size.toString()
            )
            if (data2.isEmpty()) {
                // Nothing new on the first page: start the follow-up search and wait for its result
                val keyword2 = keyword
                val coroutineScope = viewModel.viewModelScope
                val onLaterResult = ReportClickHandler(viewModel, 3)
                val onComplete = ActionLambda(viewModel, 17)
                val laterSearch = viewModel.laterSearch
                val priority = 6
                val countDownLatch = CountDownLatch(priority)
                val it2 = s()
                coroutineScope.launch(Dispatchers.IO) {
                    startPageLoadJobs(laterSearch, priority, keyword2, it2, coroutineScope, countDownLatch, { onLaterResult(keyword2) }, { onComplete() })
                }
                // A non-null result from it2 becomes the first page's single entry; null falls
                // back to data2, which is empty on this path.
                val found = it2.await() as RoleInfo?
                viewModel.resultItems.addAll(found?.let { listOf(it) } ?: data2)
            } else {
                viewModel.resultItems.addAll(data2)
            }
        } else {
            viewModel.resultItems.addAll(data2)
        }
        // A later page that adds nothing new puts the RoleListLambdas(0) item in front of the
        // accumulated results.
        if (data2.isEmpty() && viewModel.pageIndex != 0) {
            viewModel.mutableRoles.value = listOf(
                RoleListLambdas(0)) + viewModel.resultItems
        } else {
            viewModel.mutableRoles.value = viewModel.resultItems.toList()
        }
        viewModel.hasMore = isEmpty
        if (viewModel.mutableLoading.value == true) {
            viewModel.mutableLoading.value = false
        }
        viewModel.mutableHistory.value = !isEmpty
        viewModel.pageIndex++
    }
}
