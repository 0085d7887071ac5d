/*
 * Forwards a dismiss callback to dismissDialog for the wrapped entry, which updates the manager's
 * state and shows the next entry. Both type values do the same.
 */
package app.dialog2

import android.content.DialogInterface

class PriorityDismissListener(
    private val dialog: PriorityDialog,
    private val type:   Int
) : DialogInterface.OnDismissListener {
    override fun
                onDismiss(dialog: DialogInterface?) {
        when (type) {
            0 -> PriorityDialogManager.dismissDialog (this@PriorityDismissListener.dialog)
            else -> PriorityDialogManager.dismissDialog (this@PriorityDismissListener.dialog)
        }
    }
}
