package app.chat.reply

import androidx.recyclerview.widget.RecyclerView
import mivatia.ai.ui.dialog.UnlockCallback

/**
 * The chat list side of an unlock-model dialog: the list the answer is shown in and the mark that
 * the list must be redrawn once the model changed (the dialog's close and VIP paths set it, then
 * post an [AdapterRefresher] on [recyclerView]).
 */
abstract class AdapterHolder(@JvmField val recyclerView: RecyclerView) : UnlockCallback {

    /** Set when the list's items must be rebound. */
    class RefreshMark {
        @JvmField
        var pendingRefresh: Boolean = false

        var needsRefresh: Boolean
            get() = pendingRefresh
            set(value) {
                pendingRefresh = value
            }
    }

    /** The list's refresh mark (read as `adapter.pendingRefresh` and `state.needsRefresh`). */
    @JvmField
    val state = RefreshMark()

    val adapter: RefreshMark
        get() = state
}
