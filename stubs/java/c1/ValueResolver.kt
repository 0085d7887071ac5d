// Stand-in for Facebook SDK's internal class ViewHierarchy (com.facebook.appevents.codeless.internal, reached under an obfuscated name in the merged code, not served here): only the members the merged code in app/share/BindingAdapterHolder.kt uses.
package c1

import android.view.View
import android.widget.TextView

object ValueResolver {
    /** The text a view shows (a TextView's text), or "" for any other view. */
    @JvmStatic
    fun textOf(view: View?): String {
        if (view is TextView) {
            return view.text?.toString() ?: ""
        }
        return ""
    }
}
