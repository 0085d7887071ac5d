/*
 * Holds one role's id with nullable name, gender, texts, permission, tags and images; as a data
 * class it compares by value.
 */
package app.roledata

import mivatia.ai.arch.net.role.TagData
import mivatia.ai.ui.role.create.step.ImageRes

data class RoleDiff(
    val roleId: Int,
    val name: String?,
    val gender: Int?,
    val intro: String?,
    val prologue: String?,
    val permission: Int?,
    val description: String?,
    val tags: List<TagData>?,
    val avatarRes: ImageRes?,
    val profileRes: ImageRes?,
)
