/*
 * Gson model for one theme entry, each property bound to a snake_case JSON key through
 * SerializedName; paid, featured and minAppVersion, like packageName, are read as integers.
 */
package mivatia.ai.arch.net.bean

import com.google.gson.annotations.SerializedName
data class Themes(
    @SerializedName("package_name")
    var packageName: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("promotion_image")
    var promotionImage: String,
    @SerializedName("promotion_image_url")
    var promotionImageUrl: String,
    @SerializedName("paid")
    var paid: Int,
    @SerializedName("featured")
    var featured: Int,
    @SerializedName("description")
    var description: String,
    @SerializedName("min_app_version")
    var minAppVersion: Int
)
