/*
 * Click listener that hands its dialog to the callback. Both type branches make that same call, so
 * every click reaches the callback.
 */
package mivatia.ai.ui.dialog

import android.view.View
import mivatia.ai.base.dialog.SimpleNoTitleDialog

class DialogClickListener(
    val callback: (SimpleNoTitleDialog) -> Unit,
    val dialog: SimpleNoTitleDialog,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> { // clear action
                callback.invoke(dialog)
            }
            else -> { // stop action
                callback.invoke(dialog)
            }
        }
    }
}
