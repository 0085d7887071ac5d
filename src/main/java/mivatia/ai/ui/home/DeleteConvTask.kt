/*
 * Closes the given dialog, then tells the adapter that the row at position has changed so that it
 * rebinds that row.
 */
package mivatia.ai.ui.home

import android.app.Dialog
import com.drake.brv.BindingAdapter
import kotlinx.coroutines.CoroutineScope

class DeleteConvTask(
    private val dialog: Dialog,
    private val adapter: BindingAdapter,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        dialog.dismiss()
        adapter.notifyItemChanged(position)
    }
}
