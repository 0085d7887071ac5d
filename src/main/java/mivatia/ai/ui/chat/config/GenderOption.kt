package mivatia.ai.ui.chat.config

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One choice of a gender picker: its icon, its label and the gender value it stands for
 * (0 male, 1 female, 2 non-binary/custom). The other names read the same three fields.
 */
data class GenderOption(
    @DrawableRes val iconRes: Int,
    @StringRes val textRes: Int,
    val value: Int,
) {
    val icon: Int get() = iconRes
    val iconId: Int get() = iconRes
    val imageRes: Int get() = iconRes

    val textId: Int get() = textRes
    val labelRes: Int get() = textRes
    val name: Int get() = textRes

    val gender: Int get() = value
}
