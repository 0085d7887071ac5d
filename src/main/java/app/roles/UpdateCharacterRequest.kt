/*
 * Sends a partial edit of an existing character: only non-null constructor fields become
 * parameters, so any omitted field is not sent at all. The parameters are gathered in a map,
 * wrapped by Params.create and posted to the update endpoint, and the result is returned untyped.
 */
package app.roles

import app.api.ApiClient
import app.login.AuthManager
import com.renrafen.lib.net.Params
import kotlinx.coroutines.CoroutineScope
import mivatia.ai.arch.net.bean.ResponseData
import mivatia.ai.arch.net.role.CharacterApiUpdateCharacterType
import mivatia.ai.arch.net.role.TagData
import mivatia.ai.ui.role.create.step.ImageRes

/**
 *  更新已经创建的角色
 */
class UpdateCharacterRequest(val roleId: Int,
                             val roleName: String?,
                             val gender: Int?,
                             val briefIntro: String?,
                             val firstMessage: String?,
                             val permission: Int?,
                             val describe: String?,
                             val tags: List<TagData>?,
                             val bgImage: ImageRes?,
                             val cardImage: ImageRes?) : suspend (CoroutineScope) -> ResponseData<*> {

    override suspend fun invoke(scope: CoroutineScope): ResponseData<*> = execute()
    suspend fun execute(): ResponseData<*> {
        val params = hashMapOf<String, String>()
        // A user id that is zero or negative is replaced by "1".
        params["user_id"] = AuthManager.getSuid().takeIf { it > 0 }?.toString() ?: "1"
        params["role_id"] = roleId.toString()
        roleName?.let { params["role_name"] = roleName }
        gender?.let { params["gender"] = gender.toString() }
        briefIntro?.let { params["brief_intro"] = briefIntro }
        firstMessage?.let { params["first"] = firstMessage }
        permission?.let { params["permission"] = permission.toString() }
        describe?.let { params["describe"] = describe }
        // Tag ids are comma-joined, so ids 3 and 7 give "3,7", and an empty non-null list sends an
        // empty string.
        tags?.let { params["tags"] = tags.map { t -> t.id }.joinToString(",") }
        // Images send compatUrl() here, while creation sends res.
        bgImage?.let { params["bg_image"] = bgImage.compatUrl() }
        cardImage?.let { params["card_image"] = cardImage.compatUrl() }
        val param = Params.create(params)
        return ApiClient.requestData(ApiUrls.updateCharacter, param, CharacterApiUpdateCharacterType().type)
    }

}
