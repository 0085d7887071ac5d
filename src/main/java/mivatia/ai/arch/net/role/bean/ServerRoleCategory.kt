/*
 * Immutable pairing of a numeric id with a category label string.
 */
package mivatia.ai.arch.net.role.bean

import androidx.annotation.Keep

@Keep
data class ServerRoleCategory(
    val id: Int,
    val Category: String
)
