package mivatia.ai.ui.chat.draw

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ResetDrawView(
    private val presenter: DrawController,
    private val view: View,
    private val recyclerView: RecyclerView
) {
    fun run() {
        // Clearing the flag first lets a new generation start once the view has been reset.
        presenter.isGenerating.set(false)
        view.visibility = View.GONE
        // Dropping the tag keeps StopGenerateAction from finding a task on this view again.
        view.tag = null
        // Refresh the whole list and scroll back to the top
        com.facebook.share.internal.d.S(recyclerView).notifyDataSetChanged()
        recyclerView.scrollToPosition(0)
    }
}
