package appdata

import mivatia.ai.arch.art.ArtTask

/** Converts the error codes the art servers answer with into [ArtTask.FailType]s. */
class AppData {
    /** The fail type whose value is [code]; an unknown code counts as a server error. */
    fun toFailType(code: Int): ArtTask.FailType =
        ArtTask.FailType.entries.firstOrNull { it.value == code } ?: ArtTask.FailType.SERVER_ERROR
}
