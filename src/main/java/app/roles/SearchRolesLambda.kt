/*
 * Runs a paged role search. The search type picks the endpoint and the name of the query
 * parameter. The server's role list is mapped to RoleInfo, and the coroutine-block form turns
 * missing data into an empty list.
 */
package app.roles

import app.api.ApiClient
import com.renrafen.lib.net.Params
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import mivatia.ai.arch.net.role.toRoleInfo
import mivatia.ai.arch.net.bean.ResponseData
import mivatia.ai.arch.net.role.RoleApi.SearchType
import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.arch.net.role.bean.ServerRoleInfo

internal class SearchRolesLambda(
    val query: String,
    val page: Int,
    val pageSize: Int,
    val searchType: SearchType,
) : suspend (CoroutineScope) -> ResponseData<List<RoleInfo>> {

    /** The form launched as a coroutine block (withContext); the completion is not kept. */
    constructor(
        query: String,
        page: Int,
        pageSize: Int,
        searchType: SearchType,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(query, page, pageSize, searchType)

    /** [invoke] run as a block; missing data comes back as an empty page. */
    override suspend fun invoke(scope: CoroutineScope): ResponseData<List<RoleInfo>> {
        val response = invoke()
        return ResponseData(response.code, response.success, response.data ?: emptyList())
    }

    operator fun invoke(): ResponseData<ArrayList<RoleInfo>?> {
        // The TypeToken keeps the generic element type, so the response can be parsed as a List of
        // ServerRoleInfo.
        val tpe = object : TypeToken<List<ServerRoleInfo>>() {}.type
        val url = when (searchType) {
            SearchType.FULL -> AppServiceLocator.searchUrl
            SearchType.TAG -> AppServiceLocator.collectionSearchUrl
        }
        val keyword = when (searchType) {
            SearchType.FULL -> "keyword"
            SearchType.TAG -> "name"
        }
        // Page numbers start at zero. Page 2 with a pageSize of 20 gives offset 40, and page 0
        // gives offset 0.
        val offset = page * pageSize
        val params = Params.create(keyword, query, "page", "${pageSize}", "offset", "$offset")
        val response = ApiClient.requestData<List<ServerRoleInfo>>(
            url, params, tpe
        )
        // Null data stays null here. A mapped list that is already an ArrayList is reused, and any
        // other list is copied into a new ArrayList.
        val newList = response.data?.map { it.toRoleInfo() }
        return ResponseData(
            response.code, response.success, if (newList is ArrayList) newList
            else if (newList != null) java.util.ArrayList(newList)
            else null,
        )
    }
}
