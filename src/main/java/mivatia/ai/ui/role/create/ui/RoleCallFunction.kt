package mivatia.ai.ui.role.create.ui

import androidx.annotation.Keep
import app.api.ApiClient
import app.login.AuthManager
import app.roles.ApiUrls
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.renrafen.lib.net.Params
import mivatia.ai.ui.role.create.step.Preview

/**
 * Submits the preview step's role ([CreateAvatarPreviewFragment.next]) to the create endpoint
 * with the same fields as [app.roles.CreateCharacterRequest], and reads the created role back.
 */
class RoleCallFunction(val data: Preview.Data) {

    /** Sends the role; [Result.Success] carries the created role, [Result.Failed] the code. */
    fun callForRes(): Result {
        val param = Params.create("user_id", AuthManager.getSuid().toString(),
            "role_name", data.name,
            "gender", data.gender.toString(),
            "brief_intro", data.intro,
            "first", data.prologue,
            "permission", data.permission.toString(),
            "describe", data.description,
            "tags", (data.tags ?: emptyList()).map { it.id }.joinToString(","),
            "bg_image", data.avatarRes?.storagePath ?: data.avatarRes?.res,
            "card_image", data.profileData?.compat()?.let { it.storagePath ?: it.res })
        val resp = ApiClient.requestData<CreatedRole>(
            ApiUrls.createCharacter, param, object : TypeToken<CreatedRole>() {}.type
        )
        val role = resp.data
        return if (resp.success && role != null) Result.Success(role) else Result.Failed(resp.code)
    }
}

/** Outcome of [RoleCallFunction.callForRes]. */
sealed class Result {
    class Success(val data: CreatedRole) : Result()
    class Failed(val code: Int) : Result()
}

/** The created role as the create endpoint returns it; optional fields may be absent. */
@Keep
data class CreatedRole(
    @SerializedName("role_id") val roleId: Int? = null,
    @SerializedName("share_link") val shareLink: String? = null,
    @SerializedName("chat_vest_id") val chatVestId: Int? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("fandom_id") val fandomId: Int? = null,
    @SerializedName("is_your_oc") val isYourOc: Boolean? = null,
    @SerializedName("chat_id") val chatId: Int? = null,
    @SerializedName("fandom_name") val fandomName: String? = null,
)
