/*
 * Uses a String flow only as a trigger: the emitted value is ignored, the role for the activity's
 * roleId is applied to the fragment and binding, then the scope's job is cancelled.
 */
package mivatia.ai.ui.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.roles.RoleRepository

class RoleInfoCollector(
    private val activity: ChatDetailNewActivity,
    private val scope: CoroutineScope
) : FlowCollector<String> {

    suspend fun refreshRoleInfo() {
        // Throws if no role exists for that id.
        val info = RoleRepository.getRoleById(activity.roleId)!!
        activity.chatFragment?.update(info)
        activity.bindRoleInfo(activity.binding, info)
        // Stop collecting once the role info has been applied
        com.bumptech.glide.e_2.t(scope.coroutineContext).cancel(null)
    }

    override suspend fun emit(value: String) {
        refreshRoleInfo()
    }
}
