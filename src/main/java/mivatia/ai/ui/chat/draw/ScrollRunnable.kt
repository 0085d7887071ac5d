package mivatia.ai.ui.chat.draw

import androidx.recyclerview.widget.RecyclerView

/**
 * Posted after a style row was selected, so the list scrolls to [position] once the changed rows
 * are laid out. [mode] 1 (the inline style list) scrolls smoothly; any other mode (the styles
 * bottom dialog) jumps there at once.
 */
class ScrollRunnable(
    private val recyclerView: RecyclerView,
    private val position: Int,
    private val mode: Int,
) : Runnable {
    override fun run() {
        val count = recyclerView.adapter?.itemCount ?: 0
        if (position < 0 || position >= count) return
        if (mode == 1) {
            recyclerView.smoothScrollToPosition(position)
        } else {
            recyclerView.scrollToPosition(position)
        }
    }
}
