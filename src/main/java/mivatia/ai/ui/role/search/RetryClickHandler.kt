/*
 * Click listener that reruns the activity's search as a RETRY search started from another button.
 */
package mivatia.ai.ui.role.search

import android.view.View

class RetryClickHandler(
    private val activity: RoleSearchActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.search(type = RoleSearchActivity.SearchType.RETRY, from = RoleSearchActivity.SearchFrom.OTHER_BUTTON)
    }
}
