package mivatia.ai.ui.chat.input

import kotlinx.coroutines.Dispatchers
import launcher.CoroutineLauncher
import chat.storage.RoleConfigDao

/**
 * Loads the role config for [roleId] into the shared cache, then refreshes [views] on the main dispatcher.
 */
open class RoleConfigLoader(
    private val roleId: Int,
    private val views: ManageViews) {
    open suspend fun run() {
                val cfg = RoleConfigDao.Companion.getInstance().getRoleConfig(roleId)
                // The cache is written before the refresh, so the rebind reads the new config.
                ManageViews.roleConfigCache.put(roleId, cfg)
                // The refresh is switched to the main dispatcher because it updates views.
                CoroutineLauncher.runWithContext({ ManageRefreshCoroutine(views).run() }, Dispatchers.Main)
    }
}
