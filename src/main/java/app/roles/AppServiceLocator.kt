package app.roles

import app.server.RoleUrls

/**
 * Hands out the role catalogue endpoints ([RoleUrls]) used by the role loaders.
 */
object AppServiceLocator {
    private val roleUrls = RoleUrls()

    fun get(): RoleUrls = roleUrls

    fun locate(): RoleUrls = roleUrls

    val searchUrl: String get() = roleUrls.searchUrl

    val collectionSearchUrl: String get() = roleUrls.collectionSearchUrl
}
