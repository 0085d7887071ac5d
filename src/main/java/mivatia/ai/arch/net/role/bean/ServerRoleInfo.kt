/*
 * Immutable record of one role's details, pairing numeric fields with image strings, text and
 * three optional lists of tag, question and art items.
 */
package mivatia.ai.arch.net.role.bean

import androidx.annotation.Keep
import mivatia.ai.arch.net.role.ExampleArt
import mivatia.ai.arch.net.role.MoreExampleQuestion
import mivatia.ai.arch.net.role.TagData

/**
 * Only the three lists are nullable, so callers must handle them being absent.
 */
@Keep
data class ServerRoleInfo(
    val id: Int,
    val role_id: Int,
    val name: String,
    val gender: Int,
    val bg_image: String,            // Background image
    val card_image: String,          // Card image
    val permission: Int,
    val brief_intro: String,         // Brief introduction
    val first: String,
    val paid: Int,
    val messages: Int,
    val connectors: Int,
    val min_version: Int,
    val type: Int,
    val avatar_image: String,         // Avatar image
    val tags: List<TagData>?,
    val nick_name: String,
    val more_example_questions: List<MoreExampleQuestion>?,
    val more_example_art: List<ExampleArt>?
)
