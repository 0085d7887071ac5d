/*
 * Chat request data that toParams flattens into string request parameters, adding group values and
 * an optional per-role model style.
 */
package mivatia.ai.arch.net.bean

import androidx.annotation.Keep
import com.renrafen.lib.net.Params
import com.google.gson.Gson
import app.config2.CharacterModelGroup
import app.config2.SecurityContentGroup
import app.prefs.ModelPrefs

@Keep
data class Ask(
    val roleId: Int,
    val modelId: Int,
    val stream: Boolean,
    val session_timestamp: Long,
    val messages: List<Message>?,
    val memory: String,
    val persona: String,
) {

    /**
     * stream is sent as "1" or "0", and messages is sent as a Gson JSON string.
     */
    fun toParams(): Params {
        val params = Params.create(
            "role_id", roleId.toString(),
            "model_id", modelId.toString(),
            "stream", if (stream) "1" else "0",
            "session_timestamp", session_timestamp.toString(),
            "messages", Gson().toJson(messages),
            "memory", memory,
            "persona", persona,
            "group_nsfw", SecurityContentGroup.getStringValue(),
            "group_model", CharacterModelGroup.getStringValue(),
        )
        val modelOf = ModelPrefs.getModelOf(roleId)
        // model_style is added only for a positive stored value, so 0 or a negative value leaves
        // it out.
        if (modelOf > 0) {
            params.set("model_style", modelOf.toString())
        }
        return params
    }

}
