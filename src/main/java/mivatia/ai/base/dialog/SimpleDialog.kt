package mivatia.ai.base.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.annotation.StringRes
import mivatia.ai.databinding.DialogBaseSimpleBinding
import style.DialogStyle

/**
 * Confirm dialog with a title, a message and two buttons (layout `dialog_base_simple`: title in
 * firstText, message in fourthText, negative and positive buttons in secondText and thirdText,
 * each at most half the card wide). [cancelable] lets back and a touch outside close it.
 */
open class SimpleDialog @JvmOverloads constructor(
    context: Context,
    style: DialogStyle = DialogStyle.DEFAULT,
    cancelable: Boolean = false,
) : ConfirmDialog<DialogBaseSimpleBinding>(context, style, cancelable) {

    @StringRes
    var titleRes: Int = 0

    @StringRes
    var descriptionRes: Int = 0

    /** Colour value for the title text; null keeps the layout's colour. */
    var titleColor: Int? = null

    @set:JvmName("setTitleValue")
    var title: Int
        get() = titleRes
        set(value) { titleRes = value }

    var description: Int
        get() = descriptionRes
        set(value) { descriptionRes = value }
    var contentRes: Int
        get() = descriptionRes
        set(value) { descriptionRes = value }

    override fun messageView(): TextView = binding.fourthText

    override fun negativeButton(): TextView = binding.secondText

    override fun positiveButton(): TextView = binding.thirdText

    override fun bindTexts() {
        binding.firstText.showTextRes(titleRes)
        titleColor?.let { binding.firstText.setTextColor(it) }
        binding.fourthText.showTextRes(descriptionRes)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The two buttons share the card's width; their limit is known once the card is laid out.
        binding.root.post {
            val half = binding.root.width / 2
            if (half > 0) {
                binding.secondText.maxWidth = half
                binding.thirdText.maxWidth = half
            }
        }
    }
}
