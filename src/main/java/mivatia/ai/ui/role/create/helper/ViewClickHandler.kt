package mivatia.ai.ui.role.create.helper

import android.view.View
import app.ime.hideKeyboard

class ViewClickHandler(
    private val host: TopHandleBottomDialog<*>,
    private val mode: Int
): Function1<View, Unit> {
    // Mode 0 acts on the sheet state; any other mode works on the dialog window.
    override fun invoke(view: View) {
        when (mode) {
            // Cancels only when that state value equals 3; other states leave the dialog open.
            0 -> if (host.dialog.behavior.state == 3) host.cancelIfValid()
            else -> {
                // Without a window there is nothing to hide, so the call is skipped.
                host.dialog.window?.run { hideKeyboard() }
            }
        }
    }
}
