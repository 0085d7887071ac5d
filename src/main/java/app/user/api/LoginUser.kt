package app.user.api

import app.api.ApiClient
import com.renrafen.lib.net.Params
import mivatia.ai.arch.net.user.LoginTypeToken as LoginUserType

/**
 * Performs API call to `login` for the user
 * @param fcmToken The FCM token
 * @param modelAbTest The model A/B test value
 */
class LoginUser(private val fcmToken: String, private val modelAbTest: String) {

    /**
     * Both values are sent as given; empty strings are not filtered out and are posted as they
     * are.
     */
    suspend operator fun invoke() = run {
        val url = UserUrls.LOGIN
        val params = Params.create(
            "fcm_token", fcmToken,
            "model_abtest", modelAbTest
        )
        val type = LoginUserType().type
        val response = ApiClient.requestData(url, params, type)
        response
    }

    companion object {
        /** The signed-in account's uid ("" when nobody is signed in), as the server knows the user. */
        @JvmStatic
        fun getUserId(): String = app.login.AuthManager.getUid()
    }
}
