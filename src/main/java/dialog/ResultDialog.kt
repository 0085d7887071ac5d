package dialog

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment

/**
 * A dialog that starts a screen for a result; when the result comes back, [dismissListener] (if
 * set) is told, with no dialog instance.
 */
open class ResultDialog : DialogFragment() {
    var dismissListener: DialogInterface.OnDismissListener? = null
}
