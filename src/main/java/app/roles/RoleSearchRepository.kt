package app.roles

import mivatia.ai.arch.net.bean.ResponseData
import mivatia.ai.arch.net.role.RoleApi
import mivatia.ai.arch.net.role.RoleInfo

/** Role search against the server, page by page; runs the request on the calling thread. */
object RoleSearchRepository {

    /**
     * Page [page] (0-based) of [pageSize] roles matching [query]: a keyword search for
     * [RoleApi.SearchType.FULL], a tag-name search for [RoleApi.SearchType.TAG].
     */
    @JvmStatic
    fun searchRoles(
        query: String,
        page: Int,
        pageSize: Int,
        searchType: RoleApi.SearchType
    ): ResponseData<ArrayList<RoleInfo>?> = SearchRolesLambda(query, page, pageSize, searchType).invoke()
}
