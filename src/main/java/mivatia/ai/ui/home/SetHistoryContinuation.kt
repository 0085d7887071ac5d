/*
 * Calls setHistory on the fragment with null and suspends until it returns.
 */
package mivatia.ai.ui.home

class SetHistoryContinuation(private val fragment: MateChatFragment) {
    suspend fun invoke() = fragment.setHistory(null)
}
