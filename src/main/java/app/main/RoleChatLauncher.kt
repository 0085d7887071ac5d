/*
 * Finds a role by id and its latest stored session, then switches to the main dispatcher to open
 * the chat; an unknown role ends silently.
 */
package app.main

import app.core.MultiRoleHolder
import app.roles.RoleRepository
import chat.storage.SessionDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 按角色 id 拉起推送来源的角色会话页。
class RoleChatLauncher(
    private val roleId: Int,
    private val host: MultiRoleHolder
) {

    suspend fun launch() {
        val roleLamb = RoleRepository.getRoleById(roleId) ?: return
        val session = SessionDao.getInstance().getLatestSession(roleLamb.roleId)
        val dispatchFn = Dispatchers.Main
        val action = OpenConversationAction(host, roleLamb, session)
        // Only the activity start runs on Main; both lookups stay on the caller's dispatcher.
        withContext(dispatchFn) {
            action.open()
        }
    }

}
