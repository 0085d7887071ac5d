/*
 * Runs a keyboard search on the role search screen when the IME search action fires, returning
 * true only then so other actions keep their default handling.
 */
package mivatia.ai.ui.role.search

import android.view.KeyEvent
import android.widget.TextView

class SearchEditorListener(private val activity: RoleSearchActivity) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // 3 is the IME search action
        if (actionId == 3) {
            activity.search(null, RoleSearchActivity.SearchFrom.KEYBOARD)
            return true
        }
        return false
    }
}
