/*
 * Holds three Int fields and a non-null brief_intro; first_message, create_by and tags may be
 * null.
 */
package mivatia.ai.arch.net.role

import androidx.annotation.Keep

@Keep
data class RawRoleDescription(
    val type: Int,
    val gender: Int,
    val role_id: Int,
    val brief_intro: String,
    val first_message: String?,
    val create_by: String?,
    val tags: List<String>?,
)
