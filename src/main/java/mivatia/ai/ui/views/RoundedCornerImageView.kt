/*
 * Image view that clips its drawing to a rectangle whose four corners can have different radii.
 * The radii are read once from styled attributes in the constructor into an eight-value array.
 * Each draw rebuilds the clip path from the current size before the image is drawn.
 */
package mivatia.ai.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import mivatia.ai.R

class RoundedCornerImageView : AppCompatImageView {

    private val clipPath = Path()
    private val bounds = RectF()
    /**
     * Holds x and y radius pairs in the order Path.addRoundRect expects: top-left, top-right,
     * bottom-right, bottom-left. Each pair repeats one value, so every corner is circular.
     */
    private val radii = FloatArray(8)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyle: Int
    ) : super(context, attrs, defStyle) {

        context.theme.obtainStyledAttributes(attrs, R.styleable.RoundedCornerImageView, 0, 0).run {
            try {
                // 设置左上角圆角
                val topLeftRadius = getDimension(R.styleable.RoundedCornerImageView_topLeftRadius, 0f)
                radii[0] = topLeftRadius
                radii[1] = topLeftRadius

                // 设置右上角圆角
                val topRightRadius = getDimension(R.styleable.RoundedCornerImageView_topRightRadius, 0f)
                radii[2] = topRightRadius
                radii[3] = topRightRadius

                // 设置右下角圆角
                val bottomRightRadius = getDimension(R.styleable.RoundedCornerImageView_bottomRightRadius, 0f)
                radii[4] = bottomRightRadius
                radii[5] = bottomRightRadius

                // 设置左下角圆角
                val bottomLeftRadius = getDimension(R.styleable.RoundedCornerImageView_bottomLeftRadius, 0f)
                radii[6] = bottomLeftRadius
                radii[7] = bottomLeftRadius
            } finally {
                recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.run {
            reset()
            addRoundRect(bounds, radii, Path.Direction.CW)
        }
        // Clipping before super.onDraw keeps the image, and anything else the superclass draws,
        // inside the rounded path. A radius of 0 leaves that corner square.
        canvas.clipPath(clipPath)

        super.onDraw(canvas)
    }
}
