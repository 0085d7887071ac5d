/*
 * Receives the third-party auth outcome. On success it stores the returned user fields in
 * AuthManager, then registers on the app scope. Failures go straight to the wrapped
 * LoginResultHandler.
 */
package app.login

import auth.AuthCallback
import app.voice.AppScopes
import kotlinx.coroutines.launch
import mivatia.ai.arch.auth.core.AuthFailedType

class LoginCallbackDelegate(
    private val handler: LoginResultHandler
) : AuthCallback {

    override fun onAuthResult(loginType: Int, userInfo: AuthUser) {
        // The id, nickname and avatar are written to the token, refresh-token and session-key
        // slots, in that pairing.
        AuthManager.setAuthToken(userInfo.id)
        AuthManager.setRefreshToken(userInfo.nickname)
        AuthManager.setSessionKey(userInfo.avatar)
        AppScopes.scope.launch {
            registerCoroutine(userInfo, loginType, handler)
        }
    }

    override fun onAuthFailed(loginType: Int, failedType: AuthFailedType) {
        handler.onAuthFailed(loginType, failedType)
    }
}
