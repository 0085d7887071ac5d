package mivatia.ai.ui.chat.draw

import app.chat.message.DrawAnsModel

/**
 * task is mutable and may be null; RestoreDrawTask requires it to be set.
 */
class DrawParams(
    val activity: DrawActivity,
    val useCache: Boolean,
    val prompt: String,
    val type: Int,
    val isEnabled: Boolean,
    var task: DrawAnsModel?
)
