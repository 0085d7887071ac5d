/*
 * Registers the user by sending firebase_id, avatar_url and login_source to the REGISTER endpoint
 * and returns the response parsed as RegisterData.
 */
package app.user.api

import app.api.ApiClient
import com.renrafen.lib.net.Params
import mivatia.ai.arch.net.user.RegisterData
import mivatia.ai.arch.net.user.RegisterTypeToken as RegisterUserType

class RegisterUser(private val firebaseId: String, private val avatarUrl: String, private val loginSource: Int) {

    suspend operator fun invoke() = run {
        val url = UserUrls.REGISTER
        val params = Params.create(
            "firebase_id", firebaseId,
            "avatar_url", avatarUrl,
            "login_source", if (loginSource == 1) "google" else "unknown"
        )
        val type = RegisterUserType().type
        val response = ApiClient.requestData<RegisterData>(url, params, type)
        response
    }
}
