package api

import app.api.ApiClient
import app.config2.ModelAbTestGroup
import app.fcm.FcmTokenManager
import app.user.api.UserUrls
import com.renrafen.lib.net.Params
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mivatia.ai.arch.net.bean.ResponseData
import mivatia.ai.arch.net.user.LoginData
import mivatia.ai.arch.net.user.LoginTypeToken

/** The anonymous first-run login: the device logs in by its id, with no account. */
object UserApi {

    /**
     * Logs the device deviceId in and sends the push token along. data is null when the request
     * failed or the answer was not a LoginData.
     */
    suspend fun login(deviceId: String): ResponseData<LoginData?> = withContext(Dispatchers.IO) {
        val params = Params.create(
            "device_id", deviceId,
            "fcm_token", FcmTokenManager.getToken(),
            "model_abtest", ModelAbTestGroup.getStringValue(),
        )
        val response = ApiClient.requestData(UserUrls.LOGIN, params, LoginTypeToken().type)
        ResponseData(response.code, response.success, response.data as? LoginData)
    }
}
