package hint

import android.content.Context
import android.widget.Toast
import mivatia.ai.R

/**
 * Reminds the user to tick the confirm toggle of the avatar-confirm step before going on
 * (CreateAvatarConfirmFragment.checkConfirm).
 */
object ConfirmReminder {
    @JvmStatic
    fun show(context: Context) {
        // No dedicated reminder text is in the tree; the plain "Confirm" string is shown.
        Toast.makeText(context, R.string.confirm, Toast.LENGTH_SHORT).show()
    }
}
