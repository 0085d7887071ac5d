/*
 * Asks the server to delete one character for the current user and reduces the reply to its
 * success flag.
 */
package app.roles

import app.api.ApiClient
import app.login.AuthManager
import com.renrafen.lib.net.Params
import kotlinx.coroutines.CoroutineScope
import mivatia.ai.arch.net.role.CharacterApiDeleteCharacterType

/**
 * 删除角色
 */
class DeleteCharacterRequest(private val roleId: Int) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean = execute()

    suspend fun execute() : Boolean {
        val param = Params.create("user_id", AuthManager.getSuid().toString(), "role_id", roleId.toString())
        // Only success is returned; the response code and any data are dropped.
        return ApiClient.requestData(ApiUrls.deleteCharacter, param, CharacterApiDeleteCharacterType().type).success
    }

}
