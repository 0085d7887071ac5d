/*
 * refresh does nothing until the RecyclerView has an adapter. After that, it hands the view and
 * the style list to E0.
 */
package mivatia.ai.ui.role.create.helper

import androidx.recyclerview.widget.RecyclerView

class StyleListRefresher(
    private val recyclerView: RecyclerView,
    private val list: List<StyleModel>
) {
    fun refresh() {
        if (recyclerView.adapter == null) {
            return
        }
        com.facebook.share.internal.d.E0(recyclerView, list)
    }
}
