/*
 * Gson-mapped category that groups themes under an id and name, before conversion into a Category.
 */
package mivatia.ai.arch.net.bean

import com.google.gson.annotations.SerializedName

data class RawCategory(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("themes")
    val themes: List<Themes>,
)
