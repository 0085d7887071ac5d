/*
 * Fetches the characters created by a given user id and returns the parsed response unchanged; it
 * can also run as a suspend block taking a CoroutineScope.
 */
package app.roles

import app.api.ApiClient
import com.renrafen.lib.net.Params
import kotlinx.coroutines.CoroutineScope
import mivatia.ai.arch.net.role.CharacterData
import mivatia.ai.arch.net.bean.ResponseData
import mivatia.ai.arch.net.role.CharacterApiGetAllCharacterType

/**
 * 获取用户自己创建的角色列表
 */
class GetAllCharacterRequest(val userId: Int) : suspend (CoroutineScope) -> ResponseData<List<CharacterData>?> {

    override suspend fun invoke(scope: CoroutineScope): ResponseData<List<CharacterData>?> = execute()

    suspend fun execute(): ResponseData<List<CharacterData>?> {
        // The user id is the constructor value, not the logged-in user from AuthManager.
        val param = Params.create("user_id", userId.toString())
        return ApiClient.requestData<List<CharacterData>>(ApiUrls.getAllCharacter, param, CharacterApiGetAllCharacterType().type)
    }
}
