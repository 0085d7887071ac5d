/*
 * Handles a failed creation flow by logging the error code together with the dialog's source and
 * then dismissing the creating dialog.
 */
package mivatia.ai.ui.role.create.auto

import analytics.EventTracker
import kotlinx.coroutines.flow.FlowCollector
import mivatia.ai.ui.role.create.auto.e.CreateException

class CreatingErrorHandler(private val dialog: CreatingDialog) {
    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        val errCode = (error as? CreateException)?.code ?: "unknown"
        EventTracker.trackPair(
            "AI_creating_character_result", "error", errCode, "from", dialog.from.str
        )
        // Code "1" closes quietly. Any other code shows the retry dialog, including "unknown",
        // which is used for errors that are not a CreateException.
        if ("1" != errCode) {
            CreateFailedDialog(dialog.context, dialog.searchStr, dialog.from).show()
        }
        dialog.dismiss()
    }
}
