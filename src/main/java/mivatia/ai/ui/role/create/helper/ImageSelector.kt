package mivatia.ai.ui.role.create.helper

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Tracks one selected index and notifies only the old and new rows when it changes.
 */
class ImageSelector {
    var position = 0
    var url: String? = null
    var onSelected: ((
        Int, Any?, String
    ) -> Unit)? = null
    var onDeselected: ((
        View, List<String>?, Int
    ) -> Unit)? = null

    /** A page is to be previewed: its index. */
    var onPreview: ((Int) -> Unit)? = null
    var onLoaded: ((String?) -> Unit)? = null

    /**
     * Selection state is updated before url and the callback, so the callback sees the new
     * position.
     */
    fun select(index: Int, rv: RecyclerView, url: String) {
        updateSelection(rv, index)
        this.url = url
        onSelected?.invoke(index, com.facebook.share.internal.d.S(rv).i(), url)
    }

    fun updateSelection(rv: RecyclerView, index: Int) {
        val rvAdapter = com.facebook.share.internal.d.S(rv)
        val last = position
        position = index
        // Reselecting the same index refreshes nothing.
        if (last == index) {
            return
        }
        // The old row is refreshed only if it is still within the adapter's item count.
        if (last >= 0 && last < rvAdapter.itemCount) {
            rvAdapter.notifyItemChanged(last)
        }
        rvAdapter.notifyItemChanged(index)
    }

}
