/*
 * Describes one store role entry whose snake_case property names must match the JSON keys.
 */
package mivatia.ai.arch.net.role.bean

import androidx.annotation.Keep

@Keep
data class StoreRoleItem(
    val `id`: Int,
    val `name`: String,
    val `paid`: Int,
    val `promotion_image`: String,
    val `promotion_image_url`: String,
    val `preview_image_urls`: List<String>,
    val `min_app_version`: Int,
    val `description`: String,
    val `downloads`: Int,
    val `rating_count`: Int
)
