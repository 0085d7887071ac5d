package dialogconfig

import style.DialogStyle

/** Style of the app's plain confirm dialogs (see [DialogStyle]). */
object DialogConfigs {
    @JvmField
    val SIMPLE_DIALOG_CONFIG: DialogStyle = DialogStyle.DEFAULT
}
