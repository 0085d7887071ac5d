package mivatia.ai.arch.net.bean

import com.google.gson.annotations.SerializedName as JsonKey

data class Themes(
    @JsonKey("package_name")
    var packageName: Int,
    @JsonKey("name")
    var name: String,
    @JsonKey("promotion_image")
    var promotionImage: String,
    @JsonKey("promotion_image_url")
    var promotionImageUrl: String,
    @JsonKey("paid")
    var paid: Int,
    @JsonKey("featured")
    var featured: Int,
    @JsonKey("description")
    var description: String,
    @JsonKey("min_app_version")
    var minAppVersion: Int
)
