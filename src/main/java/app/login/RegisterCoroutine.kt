/*
 * Registers the authenticated user with the server on the IO dispatcher. A missing response body
 * is reported as a server error. Otherwise the response is turned into an AuthSnapshot, roles are
 * refreshed, the user is saved, and success is reported. Callbacks run on the Main dispatcher
 * because they update dialog views.
 */
package app.login

import app.user.api.DeviceIdProvider
import app.user.api.RegisterUser
import app.roles.RoleRepository
import auth.AuthCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun registerCoroutine(
    userInfo: AuthUser,
    loginType: Int,
    callback: AuthCallback
) {
    val deviceId = DeviceIdProvider.deviceId
    val firebaseId = userInfo.id
    val registerData = withContext(Dispatchers.IO) {
        RegisterUser(firebaseId, userInfo.avatar, loginType)()
    }.data
    // A null data field returns early, so roles and saved auth state stay untouched.
    if (registerData == null) {
        withContext(Dispatchers.Main) {
            serverErrorCoroutine(callback, loginType)
        }
        return
    }
    // Every field comes from the server response, not from the third-party userInfo.
    val mappedInfo = AuthSnapshot(
        registerData.user_id,
        registerData.nickname,
        registerData.avatar_url,
        registerData.id
    )
    // Roles are refreshed and the user saved before the callback runs, so success handlers see the
    // updated state.
    RoleRepository.refreshRoles(true, registerData.id)
    AuthManager.saveAuthUser(mappedInfo)
    withContext(Dispatchers.Main) {
        loginNotifyCoroutine(
            callback,
            loginType,
            mappedInfo
        )
    }
}
