package observer

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Walks a view tree. */
object ViewTraversal {
    /** The root and all its descendants, depth first. */
    @JvmStatic
    fun collectViews(root: View): List<View> {
        val views = ArrayList<View>()
        val stack = ArrayDeque<View>()
        stack.addLast(root)
        while (stack.isNotEmpty()) {
            val view = stack.removeLast()
            views.add(view)
            if (view is ViewGroup) {
                for (i in view.childCount - 1 downTo 0) {
                    stack.addLast(view.getChildAt(i))
                }
            }
        }
        return views
    }

    /** The text a view shows (its text, else its hint, else its content description), or "". */
    @JvmStatic
    fun textOf(view: View): String {
        if (view is TextView) {
            val text = view.text
            if (!text.isNullOrEmpty()) return text.toString()
            val hint = view.hint
            if (!hint.isNullOrEmpty()) return hint.toString()
        }
        return view.contentDescription?.toString() ?: ""
    }
}
