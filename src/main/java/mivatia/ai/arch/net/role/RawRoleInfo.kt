/*
 * Wraps a non-null list of RawRoleItem entries under themes.
 */
package mivatia.ai.arch.net.role

import androidx.annotation.Keep

@Keep
data class RawRoleInfo(
    val themes: List<RawRoleItem>
)
