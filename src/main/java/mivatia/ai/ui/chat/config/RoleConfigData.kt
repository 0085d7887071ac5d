package mivatia.ai.ui.chat.config

import com.google.gson.annotations.SerializedName
import mivatia.ai.arch.db.entity.RoleConfigEntity

/**
 * A role's chat config as the server keeps it (memory and the user's persona for that role), in
 * the field names of the local `role_config` table.
 */
class RoleConfigData(
    @SerializedName("role_id") val roleId: Int = 0,
    @SerializedName("memory") val memory: String? = null,
    @SerializedName("persona_name") val personaName: String? = null,
    @SerializedName("persona_gender") val personaGender: Int = -1,
    @SerializedName("persona_desc") val personaDesc: String? = null,
) {
    /** The config as the local table stores it (a fresh row for the current user). */
    fun asLocalEntity(): RoleConfigEntity = RoleConfigEntity(
        roleId = roleId,
        memory = memory.orEmpty(),
        personaName = personaName.orEmpty(),
        personaGender = personaGender,
        personaDes = personaDesc.orEmpty(),
    )
}
