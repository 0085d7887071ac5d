/*
 * Holds an Int id plus non-null name and description strings.
 */
package mivatia.ai.arch.net.role

import androidx.annotation.Keep

@Keep
data class RawRoleCategoryItem(
    val id: Int,
    val name: String,
    val description: String,
)
