package mivatia.ai.base.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import mivatia.ai.databinding.DialogBaseSimpleNoTitleBinding
import style.DialogStyle

/**
 * Confirm dialog with only a message and two buttons (layout `dialog_base_simple_no_title`:
 * message in firstText, negative and positive buttons in secondText and thirdText). The message is
 * a string resource ([titleRes] and its aliases) or a ready string ([description]), which wins when
 * both are set.
 */
open class SimpleNoTitleDialog @JvmOverloads constructor(
    context: Context,
    themeColor: DialogStyle = DialogStyle.DEFAULT,
    cancelable: Boolean = false,
) : ConfirmDialog<DialogBaseSimpleNoTitleBinding>(context, themeColor, cancelable) {

    @StringRes
    var titleRes: Int = 0

    /** The message as text. */
    var description: CharSequence? = null

    @set:JvmName("setTitleValue")
    var title: Int
        get() = titleRes
        set(value) { titleRes = value }
    var contentText: Int
        get() = titleRes
        set(value) { titleRes = value }
    var contentStrRes: Int
        get() = titleRes
        set(value) { titleRes = value }

    override fun messageView(): TextView = binding.firstText

    override fun negativeButton(): TextView = binding.secondText

    override fun positiveButton(): TextView = binding.thirdText

    override fun bindTexts() {
        val text = description
        if (text != null) {
            binding.firstText.visibility = View.VISIBLE
            binding.firstText.text = text
        } else {
            binding.firstText.showTextRes(titleRes)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.root.post {
            val half = binding.root.width / 2
            if (half > 0) {
                binding.secondText.maxWidth = half
                binding.thirdText.maxWidth = half
            }
        }
    }
}
