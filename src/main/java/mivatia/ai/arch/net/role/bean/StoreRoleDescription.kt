/*
 * Describes a role by type, gender, id and intro; first message, creator and tag strings may be
 * null.
 */
package mivatia.ai.arch.net.role.bean

import androidx.annotation.Keep

@Keep
data class StoreRoleDescription(
    val type: Int,
    val gender: Int,
    val role_id: Int,
    val brief_intro: String,
    val first_message: String?,
    val create_by: String?,
    val tags: List<String>?,
)
