package app.roledata

import mivatia.ai.ui.role.create.step.ImageRes

data class DiffData(
    val roleId: Int,
    val name: String?,
    val gender: Int?,
    val intro: String?,
    val prologue: String?,
    val permission: Int?,
    val description: String?,
    val tags: List<*>?,
    val avatar: ImageRes?,
    val profile: ImageRes?,
)
