package impression

import android.view.View

/**
 * Told by a visibility tracker, on each check, which of its tracked views are now visible and
 * which are not (implemented by app.util.MultiRoleHandler and app.core.MultiRoleHolder).
 */
interface VisibilityListener {
    fun onVisibilityChanged(visibleViews: ArrayList<View>, invisibleViews: ArrayList<View>)
}
