/*
 * Final receiver of login outcomes for one dialog. Success and failure both log a login_result
 * event with the type, an uppercase status and an error code. Success closes the dialog and passes
 * the user on. Failure sets the shared flag read by LoginFallbackAction, restores the dialog's
 * idle views, shows a toast and calls onDismiss.
 */
package app.login

import android.view.View
import app.ui.UiUtils
import app.ui.ViewUtils
import app.conversation.db.LogUtils
import analytics.EventTracker
import auth.AuthCallback
import kotlin.jvm.internal.Ref
import mivatia.ai.R
import mivatia.ai.arch.auth.core.AuthFailedType
import mivatia.ai.ui.dialog.LoginDialog
import java.util.Locale

class LoginResultHandler(
    private val dialog:    LoginDialog,
    private val onSuccess: ((AuthUser) -> Unit)?,
    private val handled:   Ref.BooleanRef,
    private val onDismiss: (() -> Unit)?
) : AuthCallback {

    override fun onAuthResult(loginType: Int, userInfo: AuthUser) {
        val type = when(loginType) {
            1 -> "google"
            else -> "unknown"
        }
        // A success is logged as status "TRUE" with error "0"; the failure path logs "FALSE" with
        // failedType.event.
        EventTracker.trackTriple("login_result", "login_type", type, "status", true.toString().uppercase(Locale.US),"error", "0")
        // The dialog is dismissed before onSuccess runs, so the callback sees it already closed.
        dialog.dismiss()
        onSuccess?.invoke(userInfo)
    }

    override fun onAuthFailed(loginType: Int, failedType: AuthFailedType) {
        handled.element = true // 标记本次已处理，用于fallback回调不被调用
        val type = when(loginType) {
            1 -> "google"
            else -> "unknown"
        }
        EventTracker.trackTriple("login_result", "login_type", type, "status", false.toString().uppercase(Locale.US),"error", failedType.event)
        // Resets the dialog to its pre-login state so the button can be tapped again.
        dialog.loginInProgress = false
        dialog.imageView?.visibility = View.VISIBLE
        dialog.tipView?.visibility = View.VISIBLE
        dialog.loadingView?.cancelAnimation()
        dialog.loadingView?.let { ViewUtils.updateVisibility(it, true) }
        LogUtils.log(AuthManager, "onAuthFail: $failedType")
        // Only CANCELED gets the not-logged-in message; every other failure type, including
        // SERVER_API_ERROR, shows the generic failure toast.
        if (failedType == AuthFailedType.CANCELED) {
            UiUtils.showToast(R.string.not_login)
        } else {
            UiUtils.showToast(R.string.login_fail)
        }
        onDismiss?.invoke()
    }
}
