/*
 * One category entry: a numeric id with name and description text, all non-null.
 */
package mivatia.ai.arch.net.role.bean

import androidx.annotation.Keep

@Keep
data class StoreRoleCategoryItem(
    val id: Int,
    val name: String,
    val description: String
)
