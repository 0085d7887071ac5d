package dialog

import style.DialogStyle

/** The two-button confirm style of [mivatia.ai.base.dialog.SimpleDialog] (see [DialogStyle]). */
object DialogType {
    @JvmField
    val DOUBLE: DialogStyle = DialogStyle.DEFAULT
}
