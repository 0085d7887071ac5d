package app.theme

import style.DialogStyle

/** The standard colours of the app's confirm dialogs (see [DialogStyle]). */
object DialogColors {
    @JvmField
    val STANDARD: DialogStyle = DialogStyle.DEFAULT
}
