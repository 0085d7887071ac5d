package mivatia.ai.ui.home

import com.renrafen.lib.net.NetUtil
import app.context.AppContextProvider
import app.roles.RoleListType as ChatPageType
import app.roles.RoleOffsetEditor
import app.prefs.ModelPrefs as RoleOffsetStore
import app.roles.RoleRepository
import util.ExecutorUtils
import app.ui.UiUtils
import mivatia.ai.R
import mivatia.ai.arch.net.role.RoleInfo

class LoadRoleListLambda(private val model: HomeRoleListViewModel) {
    /** Same as [invoke] (HomeRoleListViewModel's name for it). */
    suspend fun load() = invoke()

    suspend fun invoke() {
        // page works as the page index; 0 is the first page, which replaces the list instead of
        // appending.
        val pageSize = model.page
        val roles: List<RoleInfo>? = RoleRepository.fetchRolesByType(ChatPageType.HOME, pageSize, RoleRepository.nextRoleRefreshTime)
        // The list was reset while this page was loading; the newer load handles the result.
        if (model.page != pageSize) return
        // Cleared before checking the result, so it is also cleared when the fetch fails.
        model.loading.value = false
        if (roles != null) {
            if (model.page == 0) { // First page
                model.roleList.value = roles
            } else {
                val currentList = model.roleList.value
                val combined = if (currentList != null) {
                    currentList + roles
                } else {
                    null
                }
                model.roleList.value = combined
            }

            // An empty page marks the end of the list.
            model.lastPageEmpty = roles.isEmpty()
            if (model.lastPageEmpty) {
                // 有存储的分页偏移时，清除偏移并重置分页后重新加载一次数据
                val offsetKey = ChatPageType.HOME
                val offsetValue = RoleOffsetStore.getOffset(offsetKey)
                if (offsetValue > 0) {
                    // Both stored offsets for HOME are reset to 0 before starting again from the
                    // first page.
                    val resetForward = RoleOffsetEditor(offsetKey, 0, 0)
                    val editor = RoleOffsetStore.mmkv
                    ExecutorUtils.edit(editor, resetForward)
                    val resetBackward = RoleOffsetEditor(offsetKey, 0, 1)
                    ExecutorUtils.edit(editor, resetBackward)
                    model.resetAndLoad()
                } else {
                    model.hasData.value = !model.lastPageEmpty
                    model.page++
                }
            } else {
                model.hasData.value = !model.lastPageEmpty
                model.page++
            }
        } else {
            if (NetUtil.isNetAvailable(AppContextProvider.getAppContext())) {
                UiUtils.showToast(R.string.retry_failed_rate_limit)
            } else {
                UiUtils.showToast(R.string.check_network_tip)
            }
            // Only a failed first page shows the empty state; later failures keep the loaded list.
            if (model.page == 0) {
                model.empty.value = true
            }
        }
    }
}
