/*
 * Passes a list of chatted sessions, with a scroll runnable in mode 0, to the fragment's list
 * view, and does nothing once the fragment's binding is null.
 */
package mivatia.ai.ui.chatted

import com.facebook.share.internal.d
import ui.ChattedItem
import mivatia.ai.databinding.FragmentChattedBinding

class ChattedListUpdater(private val chattedFragment: ChattedFragment) {
    suspend operator fun invoke(sessions: List<ChattedItem>) {
        (chattedFragment._binding as FragmentChattedBinding?)?.apply {
            // submit the new list to the recycler view
            d.D0(list, sessions, ChattedScrollRunnable(this, 0), 2)
        }
    }
}
