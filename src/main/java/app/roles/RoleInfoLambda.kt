/*
 * Fetches one role by id on the IO dispatcher and caches it in RoleRepository.roleCache when the
 * request succeeds with data.
 */
package app.roles

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mivatia.ai.arch.net.role.RoleInfo

internal class RoleInfoLambda(val roleId: Int) : suspend (CoroutineScope) -> RoleInfo? {
    /**
     * The scope is not used. This form lets the object run as a coroutine block.
     */
    override suspend fun invoke(scope: CoroutineScope): RoleInfo? = invoke()

    suspend operator fun invoke(): RoleInfo? {
        val response = withContext(Dispatchers.IO) {
            GetRoleInfoRequest(roleId).execute()
        }
        val roleInfo = response.data
        // There are three outcomes. Success with data caches the role and returns it. A failed
        // request returns RoleInfo.empty. Success without data returns null.
        val role = if (response.success && roleInfo != null) {
            RoleRepository.roleCache.put(roleId, roleInfo)
            roleInfo
        } else if (!response.success) {
            RoleInfo.empty
        } else {
            null
        }
        return role
    }
}
