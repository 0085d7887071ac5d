// Replacement for BaseRecyclerViewAdapterHelper 3.x (com.github.CymChad, JitPack), not served:
// the item click callback of BaseQuickAdapter.
package com.chad.library.adapter.base.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

fun interface OnItemClickListener {
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}
