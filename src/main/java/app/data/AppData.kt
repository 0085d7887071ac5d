package app.data

import style.DialogStyle

/** App-wide dialog settings shared by the simple dialogs. */
object AppData {
    /** The style a plain app dialog opens with. */
    @JvmField
    val defaultDialogOption: DialogStyle = DialogStyle.DEFAULT
}
