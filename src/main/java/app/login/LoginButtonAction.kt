/*
 * Handles a tap on the login dialog's button. It logs a click event, then takes one of three
 * paths. An already registered user is reported straight to a LoginResultHandler. A known uid on a
 * device not marked registered is registered in a background coroutine. In every other case,
 * ThirdPartyAuthActivity is started with a Google handler, and its result returns through a
 * LoginCallbackDelegate.
 */
package app.login

import android.content.Context
import android.content.Intent
import analytics.EventTracker
import app.voice.AppScopes
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import mivatia.ai.arch.auth.core.ThirdPartyAuthActivity
import mivatia.ai.arch.auth.impl.google.GoogleAuthHandler
import mivatia.ai.ui.dialog.LoginDialog

class LoginButtonAction(
    private val context:   Context,
    private val onDone:    ((AuthUser) -> Unit)?,
    private val handled:   Ref.BooleanRef,
    private val onFail:    (() -> Unit)?
) : (LoginDialog) -> Unit {

    /**
     * Fixed at 1, so every click and result event from this class is tagged "google".
     */
    private val loginType: Int = 1

    override fun invoke(dialog: LoginDialog) {
        val type = when(loginType) {
            1 -> "google"
            else -> "unknown"
        }
        EventTracker.trackSingle("login_button_click", "login_type", type)
        val handler = LoginResultHandler(dialog, onDone, handled, onFail)
        // Registered users skip both network registration and the auth screen.
        if (AuthManager.isRegistered()) {
            handler.onAuthResult(loginType,
                AuthUser(AuthManager.getUid(), AuthManager.getNickname(), AuthManager.getAvatarUrl()))
        } else if (com.facebook.share.internal.d.R().f != null &&
            !AuthManager.prefs.getBoolean("pref_is_registered", false) &&
            AuthManager.getUid().isNotEmpty()) {
            val user = AuthUser(AuthManager.getUid(), AuthManager.getNickname(), AuthManager.getAvatarUrl())
            // The uid is known but the local registered flag is false, so only the server
            // registration step is repeated.
            AppScopes.scope.launch { registerCoroutine(user, loginType, handler) }
        } else {
            // The delegate is stored in this static slot before the activity starts, so the screen
            // has a callback when its result arrives.
            ThirdPartyAuthActivity.pendingResult = LoginCallbackDelegate(handler)
            val authHandler = GoogleAuthHandler()
            val intent = Intent(context, ThirdPartyAuthActivity::class.java)
            intent.putExtra("extra_auth_handler", authHandler)
            context.startActivity(intent)
        }
    }
}
