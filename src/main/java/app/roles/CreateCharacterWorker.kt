/*
 * Sends the auto-create role request. The constructor captures five caller-supplied fields, and
 * each invoke posts them through ApiClient together with four fields fixed to empty strings. The
 * reply is parsed into a nullable CharacterData.
 */
package app.roles

import app.api.ApiClient
import app.login.AuthManager
import com.renrafen.lib.net.Params
import com.google.gson.reflect.TypeToken
import mivatia.ai.arch.net.bean.ResponseData
import mivatia.ai.arch.net.role.CharacterData

/**
 * 自动创建角色的请求：描述、标签和图片均传空字符串。
 * 未登录（suid <= 0）时 user_id 传 1。
 */
internal class CreateCharacterWorker(
    private val roleName: String,
    private val gender: Int,
    private val briefIntro: String,
    private val first: String,
    private val permission: Int
) {
    suspend operator fun invoke(): ResponseData<CharacterData?> {
        // user_id falls back to 1 whenever the stored suid is not positive, so a suid of 0 or -5
        // sends "1" while 42 sends "42"; the anonymous TypeToken carries the nullable
        // CharacterData type for parsing.
        return ApiClient.requestData<CharacterData>(
            url = CharacterApi.autoCreateUrl,
            params = Params.create(
                "user_id", (AuthManager.getSuid().takeIf { it > 0 } ?: 1).toString(),
                "role_name", roleName,
                "gender", gender.toString(),
                "brief_intro", briefIntro,
                "first", first,
                "permission", permission.toString(),
                "describe", "",
                "tags", "",
                "bg_image", "",
                "card_image", ""
            ),
            type = object : TypeToken<CharacterData?>() {}.type
        )
    }
}
