/*
 * Deletes the stored search history and posts an empty hot-word list so observers clear at once.
 */
package mivatia.ai.ui.role.search

import prefs.PrefKeys
import storage.MmkvUtils

class ClearSearchHistory(private val viewModel: RoleSearchViewModel) {
    operator fun invoke() {
        MmkvUtils.remove(SearchHistory.historyStore, PrefKeys.SEARCH_HISTORY)
        viewModel.mutableHotWords.postValue(emptyList<String>())
    }
}
