/*
 * Forwards a show callback to markShown for the wrapped entry, flagging it as showing. Both type
 * values do the same.
 */
package app.dialog2

import android.content.DialogInterface

class PriorityShowListener(
    private val dialog: PriorityDialog,
    private val type:   Int
) : DialogInterface.OnShowListener {

    override
    fun onShow(dialog: DialogInterface?) {
        when (type) {
            0 -> PriorityDialogManager.markShown (this.dialog)
            else -> PriorityDialogManager.markShown (this.dialog)
        }
    }
}
