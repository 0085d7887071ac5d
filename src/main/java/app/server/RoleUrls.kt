package app.server

import com.renrafen.lib.net.ApiBase

/**
 * Endpoints of the server's role catalogue (`/role/...`), built on each call so the [ApiBase]
 * setting applies.
 */
open class RoleUrls(private val host: String = HOST) {

    fun categories(): String = ApiBase.url(host, "/role/categories")

    fun roles(): String = ApiBase.url(host, "/role/list")

    fun roleInfo(): String = ApiBase.url(host, "/role/info")

    val homeRoles: String get() = ApiBase.url(host, "/role/home")

    val searchUrl: String get() = ApiBase.url(host, "/role/search")

    val collectionSearchUrl: String get() = ApiBase.url(host, "/role/tag_search")

    companion object {
        const val HOST = "https://api.service.example"
    }
}
