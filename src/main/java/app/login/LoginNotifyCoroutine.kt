/*
 * Delivers the registered user snapshot to the callback as a successful login.
 */
package app.login

import auth.AuthCallback

suspend fun loginNotifyCoroutine(
    callback: AuthCallback,
    loginType: Int,
    user: AuthSnapshot
) {
    callback.onAuthResult(loginType, user)
}
