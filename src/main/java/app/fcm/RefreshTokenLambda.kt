/*
 * Runs a token fetch and save, and ignores the returned token whether it is empty or not.
 */
package app.fcm

suspend fun refreshToken() {
    FcmTokenManager.fetchToken()
}
