/*
 * Marks the answer as selected, then posts a kind-0 AdapterRefresher so the attached adapter
 * reports all data changed.
 */
package app.chat.reply

import androidx.recyclerview.widget.RecyclerView
import app.chat.message.AnsModel

internal class ScrollPendingLambda(
    private val state: AnsModel,
    private val recyclerView: RecyclerView,
) : () -> Unit {

    override fun invoke() {
        state.selected = true
        recyclerView.post(AdapterRefresher(recyclerView, 0))
    }
}
