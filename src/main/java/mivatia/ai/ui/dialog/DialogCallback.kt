package mivatia.ai.ui.dialog

import android.app.Dialog
import android.view.View

/**
 * Positive-button action of a confirm dialog: closes [dialog] and tells [action] that the user
 * confirmed. [kind] is the dialog kind the caller built it for (0: the no-title dialog).
 */
class DialogCallback(
    private val action: (Boolean) -> Unit,
    private val dialog: Dialog,
    @JvmField val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
        action(true)
    }
}
