/*
 * Sends firebase_id to the DELETE user endpoint and returns only the success field of the
 * response, not the whole response object.
 */
package app.user.api

import app.api.ApiClient
import com.renrafen.lib.net.Params
import mivatia.ai.arch.net.user.DeleteTypeToken as DeleteUserType

class DeleteUser(private val firebaseId: String) {

    suspend operator fun invoke() = run {
        val url = UserUrls.DELETE
        val params = Params.create(
            "firebase_id", firebaseId
        )
        val type = DeleteUserType().type
        val response = ApiClient.requestData(url, params, type).success
        response
    }

}
