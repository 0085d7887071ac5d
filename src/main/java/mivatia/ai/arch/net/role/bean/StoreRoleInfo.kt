/*
 * Holds the list of store role items read from a response body.
 */
package mivatia.ai.arch.net.role.bean

import androidx.annotation.Keep

@Keep
data class StoreRoleInfo(
    val themes: List<StoreRoleItem>
)
