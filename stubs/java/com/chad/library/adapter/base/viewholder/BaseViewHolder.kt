// Replacement for BaseRecyclerViewAdapterHelper 3.x (com.github.CymChad, JitPack), not served:
// the view holder with cached child lookups and setText.
package com.chad.library.adapter.base.viewholder

import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val views = SparseArray<View>()

    /** The child with [viewId]; throws when the item layout has none. */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(viewId: Int): T {
        views.get(viewId)?.let { return it as T }
        val found = itemView.findViewById<T>(viewId)
            ?: throw IllegalStateException("No view found with id $viewId")
        views.put(viewId, found)
        return found
    }

    open fun setText(viewId: Int, value: CharSequence?): BaseViewHolder {
        getView<TextView>(viewId).text = value
        return this
    }
}
