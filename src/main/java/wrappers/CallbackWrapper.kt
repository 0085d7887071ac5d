package wrappers

import app.login.AuthUser
import callback.CancelCallback

/** Cancel listener of the sign-in dialog: tells [function] that no user signed in (null). */
class CallbackWrapper(
    private val function: ((AuthUser?) -> Unit)?,
    private val kind: Int,
) : CancelCallback {
    override fun onCancel() {
        function?.invoke(null)
    }
}
