package style

import androidx.annotation.StyleRes
import mivatia.ai.R

/**
 * Look of the app's confirm dialogs ([mivatia.ai.base.dialog.SimpleDialog],
 * [mivatia.ai.base.dialog.SimpleNoTitleDialog]): the window theme, and whether the positive button
 * is set in bold as the suggested choice (PLAIN leaves both buttons alike).
 */
enum class DialogStyle(@StyleRes val themeRes: Int, val emphasizePositive: Boolean) {
    DEFAULT(R.style.DialogTransparentTheme, true),
    CONFIRM(R.style.DialogTransparentTheme, true),
    PLAIN(R.style.DialogTransparentTheme, false),
}
