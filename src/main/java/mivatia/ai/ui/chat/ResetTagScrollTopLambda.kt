/*
 * Clears the tag on recyclerView2's first row, then refreshes the whole list and jumps back to its
 * top.
 */
package mivatia.ai.ui.chat

import androidx.recyclerview.widget.RecyclerView

class ResetTagScrollTopLambda(
    private val activity: ChatDetailActivity,
    private val recycler: RecyclerView
) {

    suspend operator fun invoke() {
        activity.binding.recyclerView2.findViewHolderForAdapterPosition(0)?.itemView?.setTag(false)
        com.facebook.share.internal.d.S(recycler).notifyDataSetChanged()
        recycler.scrollToPosition(0)
    }
}
