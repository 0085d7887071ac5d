/*
 * Closes the dialog on click: actions 0 and 1 both call cancel(), and every other action value
 * calls dismiss() instead.
 */
package mivatia.ai.ui.chat

import android.view.View
import mivatia.ai.base.dialog.SimpleNoTitleDialog

class DialogClickListener(private val dialog: SimpleNoTitleDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                dialog.cancel()
            }

            1 -> {
                dialog.cancel()
            }

            else -> {
                dialog.dismiss()
            }
        }
    }
}
