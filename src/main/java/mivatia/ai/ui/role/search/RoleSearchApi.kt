package mivatia.ai.ui.role.search

import app.api.ApiClient
import app.roles.AppServiceLocator
import app.roles.SearchRolesLambda
import com.google.gson.reflect.TypeToken
import com.renrafen.lib.net.ApiBase
import com.renrafen.lib.net.Params
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mivatia.ai.arch.net.bean.ResponseData
import mivatia.ai.arch.net.role.RoleApi
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.arch.net.role.bean.ServerRoleInfo
import mivatia.ai.arch.net.role.toRoleInfo
import app.server.RoleUrls

/** The role search requests of [RoleSearchViewModel]. */
internal val roleAPi: RoleSearchApi get() = RoleSearchApi

object RoleSearchApi {
    /** Page size of the full-text search, as in [SearchRoles]. */
    private const val PAGE_SIZE = 30

    // endpoint not in the tree's notes: on the role catalogue host, named after the call.
    private val recommendUrl: String get() = ApiBase.url(RoleUrls.HOST, "/role/recommend")

    /** Roles recommended for [keyword], shown before the search pages. */
    fun recommendList(keyword: String): RoleListCall = RoleListCall {
        val type = object : TypeToken<List<ServerRoleInfo>>() {}.type
        val response = ApiClient.requestData<List<ServerRoleInfo>>(
            recommendUrl, Params.create("keyword", keyword), type
        )
        ResponseData(response.code, response.success, response.data?.map { it.toRoleInfo() })
    }

    /** Page [page] (1-based) of the full-text search for [keyword]. */
    fun search(keyword: String, page: Int): RoleListCall = RoleListCall {
        SearchRolesLambda(keyword, page - 1, PAGE_SIZE, RoleApi.SearchType.FULL)()
    }
}

/**
 * One role-list request: [request] runs it (on the IO dispatcher) and hands a successful list to
 * its block; [error] then runs its block when the request failed.
 */
class RoleListCall(private val load: () -> ResponseData<out List<RoleInfo>?>) {
    private var failed = false

    suspend fun request(onSuccess: (List<RoleInfo>) -> Unit) {
        val response = withContext(Dispatchers.IO) { load() }
        val list = response.data
        failed = !response.success || list == null
        if (list != null && !failed) onSuccess(list)
    }

    fun error(onError: () -> Unit) {
        if (failed) onError()
    }
}
