/*
 * Gson-mapped root of the role response: raw categories plus a cached integer.
 */
package mivatia.ai.arch.net.bean

import com.google.gson.annotations.SerializedName

data class RawRoleData(
    @SerializedName("category")
    val rawCategories: List<RawCategory>,

    @SerializedName("cached")
    val cached: Int,
)
