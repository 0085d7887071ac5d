/*
 * Holds a non-null name and two Int fields, android_min_version and is_hide.
 */
package mivatia.ai.arch.net.role

import androidx.annotation.Keep

@Keep
data class RawRoleCategoryDescription(
    val android_min_version: Int,
    val is_hide: Int,
    val name: String
)
