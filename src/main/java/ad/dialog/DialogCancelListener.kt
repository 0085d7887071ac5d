package ad.dialog

import analytics.EventTracker
import android.content.DialogInterface

/**
 * Cancel listener (back press or tap outside) that logs the dismissal; [kind] names the dialog.
 * Only kind 1 (the app rating dialog) is in use.
 */
class DialogCancelListener(
    val kind: Int
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        when (kind) {
            // Same event and score the rating flow logs when its cancel button is tapped.
            1 -> EventTracker.trackSingle("ratings_guide_click", "score", "-1")
        }
    }
}
