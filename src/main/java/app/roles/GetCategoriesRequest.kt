/*
 * Resolves the categories URL from the service locator's RoleUrls, requests server categories with
 * no parameters and maps each one to a RoleCategory of its id and Category name.
 */
package app.roles

import app.api.ApiClient
import app.server.RoleUrls
import kotlinx.coroutines.CoroutineScope
import mivatia.ai.arch.net.role.RoleCategory
import mivatia.ai.arch.net.role.bean.ServerRoleCategory
import mivatia.ai.arch.net.role.provider.ServerRoleApiGetCategoriesType

/** Also a `withContext` block: running it in a scope executes the request. */
class GetCategoriesRequest : suspend (CoroutineScope) -> List<RoleCategory>? {

    override suspend fun invoke(scope: CoroutineScope): List<RoleCategory>? = execute()

    suspend fun execute(): List<RoleCategory>?{
        // Null data yields null rather than an empty list.
        return (AppServiceLocator.get() as RoleUrls).categories().let { ApiClient.requestData<List<ServerRoleCategory>>(it, null, ServerRoleApiGetCategoriesType().type).data }?.map {
            RoleCategory(it.id, it.Category)
        }
    }

}
