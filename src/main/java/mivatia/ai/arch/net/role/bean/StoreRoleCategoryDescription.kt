/*
 * Holds a name with an Android minimum version and an is_hide value, both Ints.
 */
package mivatia.ai.arch.net.role.bean

import androidx.annotation.Keep

@Keep
data class StoreRoleCategoryDescription(val android_min_version: Int, val is_hide: Int, val name: String)
