// Stand-in for Facebook SDK's internal class CodelessMatcher.MatchedView (reached under an obfuscated name in the merged code, not served here): only the members the merged code in app/share/BindingAdapterHolder.kt and com/facebook/internal/j_2.kt uses.
package b1

import android.view.View
import java.lang.ref.WeakReference

/** A view found by a path search, kept weakly, with the key of the place where it was found. */
class ViewNode(view: View?, @JvmField val mapKey: String) {
    private val viewRef = WeakReference(view)

    /** The matched view, or null once it has been collected. */
    val view: View?
        get() = viewRef.get()
}
