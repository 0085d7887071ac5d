/*
 * Paints a code background behind each line of a span using the theme's inline-code colour. The
 * shape is a rounded rectangle whose rounded corners depend on mode. The paint, path and rect are
 * allocated once and reused on every draw call.
 */
package app.richtext

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.style.LineBackgroundSpan
import io.noties.markwon.core.MarkwonTheme
import launcher.CoroutineLauncher
import com.bumptech.glide.e_2

class RoundedBackgroundSpan(
    private val theme: MarkwonTheme,
    private val mode: Int
) : LineBackgroundSpan {
    private val radii: FloatArray
    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path: Path = Path()
    private val rect: RectF = RectF()

    init {
        // The result of e_2.r(6.0f) is used as the radius for each rounded corner.
        val radius = e_2.r(6.0f)
        // addRoundRect reads the eight values as x/y pairs for the top-left, top-right,
        // bottom-right and bottom-left corners. Mode 1 rounds only the top two corners, and every
        // other mode rounds only the bottom two.
        when (mode) {
            1 -> {
                radii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
            }

            else -> {
                radii = floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
            }
        }
    }

    /**
     * This runs once per line the span covers, so every one of those lines gets its own rounded
     * rectangle.
     */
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
        lnum: Int
    ) {
        when (mode) {
            1 -> {
                fillPaint.style = Paint.Style.FILL
                fillPaint.color = theme.getCodeBackgroundColor(p)
                // The reused path must be cleared here, or each call would add another shape on
                // top of all the earlier ones.
                path.reset()
                rect.set(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
                path.addRoundRect(rect, radii, Path.Direction.CW)
                c.drawPath(path, fillPaint)
            }

            else -> {
                fillPaint.style = Paint.Style.FILL
                fillPaint.color = theme.getCodeBackgroundColor(p)
                path.reset()
                rect.set(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
                path.addRoundRect(rect, radii, Path.Direction.CW)
                c.drawPath(path, fillPaint)
            }
        }
    }
}
