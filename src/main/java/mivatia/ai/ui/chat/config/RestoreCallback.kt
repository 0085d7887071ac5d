package mivatia.ai.ui.chat.config

import android.app.Dialog
import android.view.View

/**
 * Positive-button action of the titled restore-purchases dialog: closes [dialog] and tells
 * [action] that the user confirmed. [kind] is the dialog kind the caller built it for (1: the
 * titled dialog).
 */
class RestoreCallback(
    private val action: (Boolean) -> Unit,
    private val dialog: Dialog,
    @JvmField val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
        action(true)
    }
}
