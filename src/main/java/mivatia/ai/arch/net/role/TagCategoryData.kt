package mivatia.ai.arch.net.role

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One group of the tag picker: `{"category_id", "category_name", "tags": [TagData]}`.
 */
@Keep
data class TagCategoryData(
    @SerializedName("category_id")
    val category_id: Int = 0,
    @SerializedName("category_name")
    val category_name: String = "",
    @SerializedName("tags")
    val tags: List<TagData> = emptyList(),
)
