/*
 * Click listener that starts the activity's search from the search button, passing no search type.
 */
package mivatia.ai.ui.role.search

import android.view.View

class SearchButtonClickHandler(
    private val activity: RoleSearchActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.search(type = null, from = RoleSearchActivity.SearchFrom.SEARCH_BUTTON)
    }
}
