package dialogstyle

import style.DialogStyle

/** Style of [mivatia.ai.base.dialog.SimpleNoTitleDialog] (see [DialogStyle]). */
object DialogModes {
    @JvmField
    val noTitle: DialogStyle = DialogStyle.DEFAULT
}
