/*
 * Writes each progress emission into the dialog's progress text. On completion it logs success,
 * opens RoleCreateActivity with the result, cancels the flow's coroutine and closes both dialogs.
 */
package mivatia.ai.ui.role.create.auto

import analytics.EventTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import app.progress.ProgressData
import app.ui.UiUtils
import mivatia.ai.R
import mivatia.ai.ui.role.create.RoleCreateActivity
import mivatia.ai.ui.role.create.RoleCreateIntent

class CreatingResultCollector(
    private val dialog: CreatingDialog,
    private val task: CoroutineScope
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Every emitted value must be a ProgressData, or this cast throws.
        val progressData = value as ProgressData
        dialog.binding.thirdText.text = UiUtils.getFormattedString(
            R.string.creating_reference_search_progress, progressData.progress
        )
        // A progress of 100 with null data only updates the text and does not finish the run.
        if (progressData.progress == 100) {
            progressData.data?.let { data ->
                EventTracker.trackPair(
                    "AI_creating_character_result",
                    "error",
                    "0",
                    "from",
                    dialog.from.str
                )
                dialog.context.startActivity(
                    RoleCreateIntent.intent(dialog.context, RoleCreateActivity.From.SEARCH)
                        .putExtra("extra_auto_data", data as AutoCreateOperation.Data)
                )
                // The cancel comes after startActivity, so navigation still happens even though
                // collection stops here.
                task.cancel()
                dialog.loadingDialog?.dismiss()
                dialog.dismiss()
            }
        }
    }
}
