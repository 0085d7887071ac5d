/*
 * Posts the saved search history as the view model's hot words.
 */
package mivatia.ai.ui.role.search

class LoadSearchHistory(private val viewModel: RoleSearchViewModel) {
    operator fun invoke() {
        viewModel.mutableHotWords.postValue(SearchHistory.loadHistory())
    }

}
