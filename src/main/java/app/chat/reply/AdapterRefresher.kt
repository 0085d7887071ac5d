/*
 * Refreshes a RecyclerView when run, choosing how by the kind code, for example after being posted
 * to the view.
 */
package app.chat.reply

import androidx.recyclerview.widget.RecyclerView

class AdapterRefresher internal constructor(
    private val recyclerView: RecyclerView,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            // Safe call: when no adapter is attached, these kinds do nothing.
            0, 1, 2, 3, 4, 5 ->
                recyclerView.adapter?.notifyDataSetChanged()

            6, 7 ->
                com.facebook.share.internal.d.S(recyclerView).notifyDataSetChanged()

            8 ->
                recyclerView.invalidateItemDecorations()

            else ->
                recyclerView.invalidateItemDecorations()
        }
    }
}
