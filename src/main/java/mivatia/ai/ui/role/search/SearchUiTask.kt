/*
 * Runnable for the role search screen: kind 0 shows the keyboard on the search input, and any
 * other value scrolls the results to the top.
 */
package mivatia.ai.ui.role.search

import app.ime.showKeyboard

class SearchUiTask(private val activity: RoleSearchActivity, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> showKeyboard(activity.binding.searchInput)
            else -> activity.binding.resultList.scrollToPosition(0)
        }
    }
}
