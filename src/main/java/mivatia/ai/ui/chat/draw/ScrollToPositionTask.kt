/*
 * Runnable holding a RecyclerView, a position and a mode. When run, it calls scrollToPosition,
 * which jumps to the position without animation. Every mode makes that same call.
 */
package mivatia.ai.ui.chat.draw

import androidx.recyclerview.widget.RecyclerView

class ScrollToPositionTask(recyclerView: RecyclerView, position: Int, mode: Int) :
    Runnable {
    private val recyclerView: RecyclerView
    private val position: Int
    private val mode: Int

    init {
        this.recyclerView = recyclerView
        this.position = position
        this.mode = mode
    }

    override fun run() {
        when (mode) {
            0 -> {
                recyclerView.scrollToPosition(position)
            }
            1 -> {
                recyclerView.scrollToPosition(position)
            }
            else -> {
                recyclerView.scrollToPosition(position)
            }
        }
    }
}
