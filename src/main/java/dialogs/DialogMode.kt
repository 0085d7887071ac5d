package dialogs

import style.DialogStyle

/** Style of [mivatia.ai.base.dialog.SimpleNoTitleDialog] whose message reads as a title (see [DialogStyle]). */
object DialogMode {
    @JvmField
    val TITLE_MODE: DialogStyle = DialogStyle.DEFAULT
}
