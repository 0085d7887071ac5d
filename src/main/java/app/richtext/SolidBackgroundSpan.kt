/*
 * Replaces Markwon's code-block drawing with a plain rectangle per line. drawLeadingMargin is
 * emptied so that CodeBlockSpan paints nothing itself. The background is drawn instead through
 * LineBackgroundSpan using the theme's code-block colour. The leading-margin width is still
 * inherited from CodeBlockSpan.
 */
package app.richtext

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.Layout
import android.text.style.LineBackgroundSpan
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.core.spans.CodeBlockSpan
import launcher.CoroutineLauncher
import com.bumptech.glide.e_2

class SolidBackgroundSpan(private val theme: MarkwonTheme) : CodeBlockSpan(theme), LineBackgroundSpan {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private val rect = RectF()
    private val radius = e_2.r(6.0f)

    /**
     * This is left empty so the inherited block background is not drawn a second time.
     */
    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
    }

    override fun drawBackground(
        c: Canvas,
        p: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        lineNum: Int
    ) {
        fillPaint.style = Paint.Style.FILL
        fillPaint.color = theme.getCodeBlockBackgroundColor(p)

        // The corners are square, so the rectangles of adjacent lines meet without gaps.
        rect.set(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
        c.drawRect(rect, fillPaint)
    }
}
