/*
 * Holds a list of RawRoleCategoryItem entries in its tags property.
 */
package mivatia.ai.arch.net.role

import androidx.annotation.Keep

@Keep
data class RawRoleCategory(val tags: List<RawRoleCategoryItem>)
