/*
 * Work posted onto a ChatRecyclerView. Modes 0 and 1 make the same d.S(view).e(true) call. Any
 * other mode calls notifyDataSetChanged on the adapter, if there is one.
 */
package mivatia.ai.ui.home

import mivatia.ai.ui.views.fade.ChatRecyclerView

class RecyclerRefreshRunnable(
    val recyclerView: ChatRecyclerView,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> com.facebook.share.internal.d.S(recyclerView).e(true)
            1 -> com.facebook.share.internal.d.S(recyclerView).e(true)
            else -> recyclerView.adapter?.notifyDataSetChanged()
        }
    }
}
