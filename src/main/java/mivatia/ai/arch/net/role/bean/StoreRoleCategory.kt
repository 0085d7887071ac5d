/*
 * Wraps a list of category items, each with id, name and description.
 */
package mivatia.ai.arch.net.role.bean

import androidx.annotation.Keep

@Keep
data class StoreRoleCategory(val tags: List<StoreRoleCategoryItem>)
