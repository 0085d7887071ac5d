/*
 * Draws a rounded border by first filling the whole view with a rounded rectangle in the border
 * colour. It then erases an inset rounded rectangle with DST_OUT, which leaves only a ring. Width,
 * both radii and colour come from the BorderView styleable attributes, with defaults from e_2.r
 * applied to 8, 6 and 1, and white as the default colour.
 */
package mivatia.ai.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.bumptech.glide.e_2
import mivatia.ai.R

class BorderView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0, 0) {
    /**
     * 填充
     */
    private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * DST_OUT removes the destination pixels wherever the source is drawn, which turns the second
     * rectangle into a hole.
     */
    private val clearXfermode: PorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

    private var outerRadius: Float = e_2.r(8f)
    private var innerRadius: Float = e_2.r(6f)

    private var borderWidth = e_2.r(1f)

    init {
        // A software layer gives the view its own bitmap, so DST_OUT clears only this view's
        // pixels and not what lies beneath it.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BorderView, 0, 0)
        borderWidth =
            typedArray.getDimension(R.styleable.BorderView_bv_borderWidth, this.borderWidth)
        this.outerRadius =
            typedArray.getDimension(R.styleable.BorderView_bv_outerRadius, this.outerRadius)
        this.innerRadius =
            typedArray.getDimension(R.styleable.BorderView_bv_innerRadius, this.innerRadius)
        @ColorInt val strokeColor: Int =
            typedArray.getColor(R.styleable.BorderView_bv_borderColor, Color.WHITE)
        typedArray.recycle()
        strokePaint.strokeJoin = Paint.Join.ROUND
        strokePaint.style = Paint.Style.FILL
        strokePaint.color = strokeColor
        strokePaint.xfermode = clearXfermode

        // Inset the cut-out by an extra half pixel
        borderWidth += 0.5f
    }

    /**
     * The order of the two draws matters: fill first, then cut out. For example, a 100×40 view
     * with a border width of 1 (1.5 after the extra half pixel) erases from (1.5, 1.5) to (98.5,
     * 38.5), which leaves a 1.5-pixel ring.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        // The xfermode must be cleared here; otherwise the outer fill would itself erase instead
        // of painting.
        strokePaint.xfermode = null
        canvas.drawRoundRect(
            0f, 0f,
            width.toFloat(), height.toFloat(),
            this.outerRadius, this.outerRadius, strokePaint
        )
        strokePaint.xfermode = clearXfermode
        canvas.drawRoundRect(
            this.borderWidth, this.borderWidth,
            width.toFloat() - this.borderWidth, height.toFloat() - this.borderWidth,
            this.innerRadius, this.innerRadius, strokePaint
        )
        canvas.restore()
    }
}
