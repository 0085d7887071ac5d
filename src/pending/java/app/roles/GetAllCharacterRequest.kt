package app.roles

import app.api.ApiClient
import com.renrafen.lib.net.Params
import mivatia.ai.arch.net.bean.ResponseData
import mivatia.ai.arch.net.role.CharacterApiGetAllCharacterType

/**
 * 获取用户自己创建的角色列表
 */
class GetAllCharacterRequest(val userId: Int) {

    /**
     * Lists roles for the given userId, not for the logged-in user.
     */
    suspend fun execute(): ResponseData<*> {
        val param = Params.create("user_id", userId.toString())
        return ApiClient.requestData(ApiUrls.getAllCharacter, param, CharacterApiGetAllCharacterType().type)
    }
}
