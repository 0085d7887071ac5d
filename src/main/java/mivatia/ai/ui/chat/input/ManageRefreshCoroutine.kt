/*
 * Suspend wrapper that only calls refresh on the given manage views.
 */
package mivatia.ai.ui.chat.input

/**
 * Refreshes [views].
 */
open class ManageRefreshCoroutine(
    private val views: ManageViews) {
    open suspend fun run() {
                views.refresh()
    }
}
