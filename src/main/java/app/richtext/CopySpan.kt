/*
 * Marks a code block so that a copy icon is drawn at the top-right of its first line. Clicking the
 * span puts the block's text on the clipboard. Because one object implements four span interfaces,
 * the same drawable bounds control the extra line height, the leading margin and where the icon is
 * drawn. The span also aligns its text to the opposite side and suppresses ClickableSpan's link
 * styling.
 */
package app.richtext

import android.content.ClipData
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.TextPaint
import android.text.style.AlignmentSpan
import android.text.style.ClickableSpan
import android.text.style.LeadingMarginSpan
import android.text.style.LineHeightSpan
import android.view.View
import androidx.core.graphics.withSave
import app.context.AppContextProvider
import app.conversation.db.LogUtils
import lifecycle.ActivityTracker
import app.shared.AdUtils
import app.ui.UiUtils
import app.voice.SpeechInputManager
import com.bumptech.glide.e_2
import mivatia.ai.R

/**
 * 支持代码块右对齐显示复制按钮（图片）
 */
class CopySpan(
    private val contents: String,
    drawable: Drawable
) : ClickableSpan(), AlignmentSpan, LineHeightSpan, LeadingMarginSpan {
    private val drawable: Drawable

    /**
     * Empty bounds are replaced with the intrinsic size, because every measurement below reads
     * drawable.bounds and would otherwise get zero.
     */
    init {
        if (drawable.getBounds().isEmpty) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            this.drawable = drawable
        } else {
            this.drawable = drawable
        }
    }

    /**
     * super is not called, so ClickableSpan's default link colour and underline are never applied.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.stripBackground()
    }

    // makes the text background under this span transparent
    fun TextPaint.stripBackground() {
        bgColor = Color.parseColor("#00ffffff")
    }

    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanTop: Int,
        v: Int,
        fm: Paint.FontMetricsInt
    ) {
        val subSequence = text.subSequence(start, end)
        LogUtils.log(this, "chooseHeight: $subSequence, " + fm.top+ ", $v, " + drawable.bounds.height(), 4)
        // A quarter of the icon height is added above and below each line the span covers. For
        // example, a 40px-tall icon adds 10px at the top and 10px at the bottom, so each line
        // grows by 20px.
        val halfMissing: Int = drawable.bounds.height() shr 2
        fm.ascent = fm.ascent - halfMissing
        fm.top = fm.top - halfMissing
        fm.bottom = fm.bottom + halfMissing
        fm.descent = fm.descent + halfMissing
    }

    override fun drawLeadingMargin(
        c: Canvas,
        p: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout
    ) {
        // dont draw image if this is not a first line
        if (!AdUtils.isSpanStart(text, this, start)) {
            return
        }
        // withSave restores the canvas after the translate, so the shift does not affect later
        // drawing on this canvas.
        c.withSave {
            // The same value is used as both the right inset and the top inset. For example, with
            // a layout width of 1000, an icon width of 48 and a margin of 30, the icon's left edge
            // lands at x = 922.
            val margin = e_2.s(10)
            // draw the image in right alignment to the top of the style
            translate(
                (layout.width - drawable.bounds.width() - margin).toFloat(),
                (top + margin).toFloat()
            )
            drawable.draw(c)
        }
    }

    /**
     * In left-to-right text, this pushes the spanned text to the right.
     */
    override fun getAlignment() = Layout.Alignment.ALIGN_OPPOSITE

    override fun onClick(widget: View) {
        val tracker = ActivityTracker.currentActivity
        // If no current activity is available, the application context is used instead.
        val activity = tracker?.get() ?: AppContextProvider.getAppContext()
        SpeechInputManager.getInstance(activity)
        // If clipboardManager is null, nothing is copied, but the success toast below still
        // appears.
        SpeechInputManager.clipboardManager
            ?.setPrimaryClip(ClipData.newPlainText("Label", contents))
        UiUtils.showToast(R.string.successfully_copied_to_clipboard)
        widget.clearFocus()
    }

    override fun getLeadingMargin(first: Boolean): Int {
        // This returns a quarter of the icon width, and the value is the same for first and later
        // lines.
        return drawable.bounds.width() shr 2
    }
}
