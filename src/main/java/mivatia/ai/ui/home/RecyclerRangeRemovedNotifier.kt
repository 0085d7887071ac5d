/*
 * Runs as a suspend block that notifies the list adapter of the removal only when the count
 * recorded before it was above zero.
 */
package mivatia.ai.ui.home

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import mivatia.ai.ui.views.fade.ChatRecyclerView

// Notifies the adapter that the leading items were removed.
class RecyclerRangeRemovedNotifier(
    private val previousCount: Ref.IntRef,
    private val recyclerView: ChatRecyclerView,
    private val removedCount: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        if (previousCount.element > 0) {
            val adapter = com.facebook.share.internal.d.S(recyclerView)
            // The removed range starts at headerCount, so header rows keep their positions and
            // only the removedCount items after them go.
            adapter.notifyItemRangeRemoved(adapter.headerCount, removedCount)
        }

    }
}
