/*
 * Fetches one page of roles in a category and converts each server role to RoleInfo, returning
 * null when the reply has no data.
 */
package app.roles

import lifecycle.ActivityTracker
import app.api.ApiClient
import appcontext.AppContextProvider
import launcher.CoroutineLauncher
import app.server.RoleUrls
import mivatia.ai.arch.net.role.toRoleInfo
import com.renrafen.lib.net.Params
import mivatia.ai.arch.net.role.bean.ServerRoleInfo
import mivatia.ai.arch.net.role.provider.ServerRoleApiGetRolesType

class GetRolesRequest(private val categoryId: Int, private val pageIndex: Int, private val pageSize: Int, private val seed: Long) {


    suspend fun execute() : List<Any>? {
        val url = (AppServiceLocator.get() as RoleUrls).roles()
        // The page parameter carries the page size, and offset is pageIndex times pageSize, so
        // index 2 with size 20 gives 40. Retention is read for the current activity's context, or
        // for the application context when there is none.
        val params = Params.create("category_id", categoryId.toString(),
            "page", pageSize.toString(), "offset", (pageIndex * pageSize).toString(), "seed", seed.toString(), "retention",
            CoroutineLauncher.getRetention(CoroutineLauncher.contextOf(ActivityTracker.currentActivity?.get()) ?: AppContextProvider.getContext()).toString())
        return ApiClient.requestData<List<ServerRoleInfo>>(url, params, ServerRoleApiGetRolesType().type).data?.map { it.toRoleInfo() }
    }
}
