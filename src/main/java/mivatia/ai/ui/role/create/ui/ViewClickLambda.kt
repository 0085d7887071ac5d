/*
 * Dispatches preview actions by a fixed type. Type 0 opens a popup menu anchored at the clicked
 * view, type 1 closes the fragment, and any other value advances to the next step.
 */
package mivatia.ai.ui.role.create.ui

import android.view.View
import popup.PopupMenuHelper

class ViewClickLambda(
    private val fragment: CreateAvatarPreviewFragment,
    private val type: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (type) {
            // Only types 0 and 1 cast the argument to View. Other types ignore it, so it may be
            // null.
            0, 1 -> onClick(p1 as View)

            else -> fragment.next()
        }
    }

    private fun onClick(view: View) {
        when (type) {
            0 -> fragment.context?.let { ctx ->
                PopupMenuHelper(ctx, PreviewMenuActionLambda(fragment)).show(view)
            }

            else -> fragment.close()
        }
    }
}
