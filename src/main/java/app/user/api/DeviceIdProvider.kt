package app.user.api

import app.config2.ModelAbTestGroup
import appcontext.AppContextProvider
import com.renrafen.lib.device.DeviceId
import mivatia.ai.arch.net.bean.ResponseData
import mivatia.ai.arch.net.user.LoginData

/**
 * This device's id and the account requests made for it: login with the push token, and deleting
 * the account bound to a Firebase id.
 */
object DeviceIdProvider {

    /** The id the server knows this device by. */
    @JvmStatic
    val deviceId: String
        get() = DeviceId.getDeviceId(AppContextProvider.context())

    @JvmStatic
    fun deviceId(): String = deviceId

    /**
     * Logs this device in and hands the server the current push token. data is null when the
     * request failed or the answer was not a LoginData.
     */
    suspend fun login(fcmToken: String): ResponseData<LoginData?> {
        val response = LoginUser(fcmToken, ModelAbTestGroup.getStringValue())()
        return ResponseData(response.code, response.success, response.data as? LoginData)
    }

    /** Deletes the account of the Firebase user firebaseId; true when the server confirmed it. */
    @Suppress("FunctionName")
    suspend fun DeleteUser(firebaseId: String): Boolean = app.user.api.DeleteUser(firebaseId)()
}
