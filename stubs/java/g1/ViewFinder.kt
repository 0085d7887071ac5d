// Stand-in for Facebook SDK's internal helper that finds an activity's root view (AppEventUtility.getRootView, reached under an obfuscated name in the merged code, not served here): only the members the merged code in com/google/common/reflect/z_2.kt uses.
package g1

import android.app.Activity
import android.view.View

object ViewFinder {
    /** The root view of the activity's window, or null without an activity or window. */
    @JvmStatic
    fun findRootView(activity: Activity?): View? {
        val window = activity?.window ?: return null
        return window.decorView.rootView
    }
}
