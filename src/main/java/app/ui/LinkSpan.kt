/*
 * Clickable text span that runs a callback on tap and colors its text from a color resource,
 * resolved through the given text view's context. The style value chooses the underline and
 * opacity.
 */
package app.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

class LinkSpan(
    val action: () -> Unit,
    val textView: AppCompatTextView,
    @ColorRes val colorRes: Int,
    val style: Int
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Every style value runs the same action, so style only changes how the span is drawn.
        when (style) {
            0 -> action() // 加下划线
            1 -> action()
            2 -> action()
            else -> action() // 默认
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // super applies the default link look first, and each branch then overrides it: styles 0
        // and 1 draw an underlined, fully opaque color, while 2 and any other value drop the
        // underline and use alpha 179 of 255.
        when (style) {
            0 -> {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(textView.context, colorRes)
                ds.isUnderlineText = true
            }

            1 -> {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(textView.context, colorRes)
                ds.isUnderlineText = true
            }

            2 -> {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(textView.context, colorRes)
                // Alpha must be set after color, because assigning color replaces the paint's
                // alpha with the color's own.
                ds.alpha = 179
                ds.isUnderlineText = false
            }

            else -> {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(textView.context, colorRes)
                ds.alpha = 179
                ds.isUnderlineText = false
            }
        }

    }
}
