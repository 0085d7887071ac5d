/*
 * Builds the parameters for a new character from the constructor fields and posts them to the
 * create-character endpoint through ApiClient, returning the parsed CharacterData response. The
 * class is itself a suspend function of a CoroutineScope, so it can be passed where such a block
 * is expected; invoke ignores the scope and runs execute.
 */
package app.roles

import app.api.ApiClient
import app.login.AuthManager
import com.renrafen.lib.net.Params
import kotlinx.coroutines.CoroutineScope
import mivatia.ai.arch.net.role.CharacterData
import mivatia.ai.arch.net.bean.ResponseData
import mivatia.ai.arch.net.role.CharacterApiCreateCharacterType
import mivatia.ai.arch.net.role.TagData
import mivatia.ai.ui.role.create.step.ImageRes

/**
 * 创建角色
 */
class CreateCharacterRequest(val roleName: String?,
                             val gender: Int,
                             val briefIntro: String?,
                             val firstMessage: String?,
                             val permission: Int,
                             val describe: String?,
                             val tags: List<TagData>,
                             val bgImage: ImageRes,
                             val cardImage: ImageRes) : suspend (CoroutineScope) -> ResponseData<CharacterData?> {

    override suspend fun invoke(scope: CoroutineScope): ResponseData<CharacterData?> = execute()

    suspend fun execute(): ResponseData<CharacterData?> {
        // Every field is sent, nullable ones included, and the user id is read from AuthManager at
        // call time. Tags become comma-joined ids, so ids 3 and 7 give "3,7", and each image sends
        // its res value.
        val param = Params.create("user_id", AuthManager.getSuid().toString(),
            "role_name", roleName,
            "gender", gender.toString(),
            "brief_intro", briefIntro,
            "first", firstMessage,
            "permission", permission.toString(),
            "describe", describe,
            "tags", tags.map { it.id }.joinToString(","),
            "bg_image", bgImage.res,
            "card_image", cardImage.res)
        return ApiClient.requestData<CharacterData>(ApiUrls.createCharacter, param, CharacterApiCreateCharacterType().type)
    }

}
