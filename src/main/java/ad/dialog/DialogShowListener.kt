package ad.dialog

import analytics.EventTracker
import android.content.DialogInterface

/**
 * Show listener that logs a dialog's page view; [kind] names the dialog. Only kind 3 (the app
 * rating dialog) is in use.
 */
class DialogShowListener(
    val kind: Int
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        when (kind) {
            // Rating dialog shown; pairs with the "ratings_guide_click" events of its buttons.
            3 -> EventTracker.trackEventChecked("ratings_guide_pv", null)
        }
    }
}
