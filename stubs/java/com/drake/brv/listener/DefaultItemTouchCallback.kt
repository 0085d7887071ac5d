// Replacement for BRV (com.drake.brv), not served: an ItemTouchHelper callback that lets the user
// drag a BindingAdapter model to a new place in the list (no swipe).
package com.drake.brv.listener

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drake.brv.BindingAdapter
import java.util.Collections

/**
 * Every model row can be dragged, whatever its type, along the axes that the layout manager
 * allows. onMove exchanges just the two models with Collections.swap, and ItemTouchHelper calls it
 * again for each further row the drag crosses.
 */
open class DefaultItemTouchCallback : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val adapter = recyclerView.adapter as? BindingAdapter ?: return 0
        val position = viewHolder.bindingAdapterPosition
        // Only models move; headers and footers stay where they are.
        if (position == RecyclerView.NO_POSITION || adapter.isHeader(position) || adapter.isFooter(position)) return 0
        val all = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        val drag = when (val lm = recyclerView.layoutManager) {
            is GridLayoutManager, is StaggeredGridLayoutManager -> all
            is LinearLayoutManager ->
                if (lm.orientation == RecyclerView.VERTICAL) ItemTouchHelper.UP or ItemTouchHelper.DOWN
                else ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            else -> all
        }
        return makeMovementFlags(drag, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val adapter = recyclerView.adapter as? BindingAdapter ?: return false
        val from = source.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
        if (adapter.isHeader(to) || adapter.isFooter(to)) return false
        val models = adapter.mutable
        val fromModel = from - adapter.headerCount
        val toModel = to - adapter.headerCount
        if (fromModel !in models.indices || toModel !in models.indices) return false
        Collections.swap(models, fromModel, toModel)
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }
}
