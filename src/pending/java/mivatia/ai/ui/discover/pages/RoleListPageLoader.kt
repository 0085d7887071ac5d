package mivatia.ai.ui.discover.pages

import app.roles.RoleRepository
import appcontext.AppContextProvider
import com.renrafen.lib.net.NetUtil
import kotlin.math.absoluteValue
import kotlin.random.Random
import app.ui.UiUtils
import mivatia.ai.R

class RoleListPageLoader(private val viewModel: RoleListViewModel, private val categoryId: Int) {
    suspend fun load() {
        val seeds = viewModel.seeds
        // One seed is kept per category and reused for every page of that category, so later pages
        // are fetched with the seed of the first.
        val seed = seeds.get(categoryId, Random.nextLong().absoluteValue)
        seeds.put(categoryId, seed)
        val roles = RoleRepository.fetchRoles(categoryId, viewModel.page, seed)
        // Loading ends here on both success and failure.
        viewModel.loading.value = false
        val roleList = viewModel.roleList
        if (roles == null) {
            if (NetUtil.isNetAvailable(AppContextProvider.getAppContext())) {
                UiUtils.showToast(R.string.fail_tip_2)
            } else {
                UiUtils.showToast(R.string.net_err_tip)
            }

            val existingRoles = roleList.value
            // The empty state is shown only when the first page fails and no roles are on screen.
            if (viewModel.page == 0 && (existingRoles == null || existingRoles.isEmpty())) {
                viewModel.empty.value = true
            }
            viewModel.isFetching = false
        } else {
            roleList.value = if (viewModel.page == 0) {
                roles
            } else {
                roleList.value?.let { roles + it }
            }
            viewModel.lastPageEmpty = roles.isEmpty()
            viewModel.hasData.value = !viewModel.lastPageEmpty
            viewModel.isFetching = false
            // The page number advances only on success, so a failed page is requested again next
            // time.
            viewModel.page++
        }
    }
}
