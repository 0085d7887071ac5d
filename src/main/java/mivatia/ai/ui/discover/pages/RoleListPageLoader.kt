/*
 * Loads one page of roles for a category into a RoleListViewModel, reusing one random seed per
 * category so every page of a listing is fetched with the same seed. The page number is read
 * before the fetch, and load reruns itself if it changed meanwhile. Only a successful fetch
 * advances page. Both outcomes clear isLoading and refreshing.
 */
package mivatia.ai.ui.discover.pages

import app.roles.RoleRepository
import appcontext.AppContextProvider
import com.renrafen.lib.net.NetUtil
import kotlin.coroutines.Continuation
import kotlin.math.absoluteValue
import kotlinx.coroutines.CoroutineScope
import kotlin.random.Random
import app.ui.UiUtils
import mivatia.ai.R

class RoleListPageLoader(
    private val viewModel: RoleListViewModel,
    private val categoryId: Int,
    private val completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    /** Launched as a coroutine block: loads the next page of the category. */
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val seeds = viewModel.seeds
        // The first load of a category makes a random seed and stores it. Later pages find that
        // seed and reuse it.
        val seed = seeds.get(categoryId, Random.nextLong().absoluteValue)
        seeds.put(categoryId, seed)
        val page = viewModel.page
        val roles = RoleRepository.fetchRoles(categoryId, page, seed)
        // The list was reloaded while this page was loading: the reload's first page is loaded now.
        if (viewModel.page != page) return load()
        viewModel.refreshing.value = false
        val roleList = viewModel.roles
        if (roles == null) {
            if (NetUtil.isNetAvailable(AppContextProvider.getAppContext())) {
                UiUtils.showToast(R.string.fail_tip_2)
            } else {
                UiUtils.showToast(R.string.net_err_tip)
            }

            val existingRoles = roleList.value
            // The empty page is shown only when the first page failed and nothing is on screen
            // yet.
            if (viewModel.page == 0 && (existingRoles == null || existingRoles.isEmpty())) {
                viewModel.emptyState.value = ExploreEmptyPage
            }
            viewModel.isLoading = false
        } else {
            roleList.value = if (viewModel.page == 0) {
                roles
            } else {
                // Example: 20 shown roles plus 10 fetched gives 30 roles, and page goes from 2 to
                // 3. If the list is null, it stays null.
                roleList.value?.let { it + roles }
            }
            viewModel.isEnd = roles.isEmpty()
            viewModel.loadingMore.value = !viewModel.isEnd
            viewModel.isLoading = false
            viewModel.page++
        }
    }
}
