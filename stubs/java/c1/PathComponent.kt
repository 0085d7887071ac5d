// Stand-in for Facebook SDK's internal class PathComponent (com.facebook.appevents.codeless.internal, reached under an obfuscated name in the merged code, not served here): only the members the merged code in com/facebook/internal/j_2.kt uses.
package c1

import android.view.View

/** One step of a view path: the view's class name and its index among its siblings (-1: any). */
class PathComponent(@JvmField val className: String, @JvmField val index: Int) {

    /** True when [view] has this step's class name and, where both are known, its index. */
    fun matches(view: View, viewIndex: Int): Boolean {
        val cls = view.javaClass
        if (className != cls.name && className != cls.simpleName) {
            return false
        }
        return index == -1 || viewIndex == -1 || index == viewIndex
    }
}
