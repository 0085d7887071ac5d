/*
 * Reports SERVER_API_ERROR for the given login type through the callback.
 */
package app.login

import auth.AuthCallback
import mivatia.ai.arch.auth.core.AuthFailedType

suspend fun serverErrorCoroutine(
    callback: AuthCallback,
    loginType: Int
) {
    callback.onAuthFailed(loginType, AuthFailedType.SERVER_API_ERROR)
}
