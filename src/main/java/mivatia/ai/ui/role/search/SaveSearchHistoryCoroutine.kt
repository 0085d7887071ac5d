/*
 * Moves a search term to the front of the stored history, keeps at most 50 entries, persists them
 * as JSON and publishes the list.
 */
package mivatia.ai.ui.role.search

import app.login.PrefStringWriter
import util.ExecutorUtils
class SaveSearchHistoryCoroutine(
    private val item: String,
    private val viewModel: RoleSearchViewModel
) {
    fun invokeSuspend() {
        val newHistory = SearchHistory.loadHistory().toMutableList()
        newHistory.remove(item)
        newHistory.add(0, item)
        // Example: 50 entries without the item become 51, so the oldest is dropped.
        if (newHistory.size > 50) {
            newHistory.removeAt(newHistory.lastIndex)
        }
        val json = SearchHistory.gson.toJson(newHistory)
        ExecutorUtils.execute(SearchHistory.historyStore, PrefStringWriter(json, 4))
        viewModel.mutableHotWords.postValue(newHistory)
    }
}
