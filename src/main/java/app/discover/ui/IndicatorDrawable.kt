/*
 * Paints a tab indicator near the bottom of its bounds: a dot-sized vector icon centred at
 * centerX, with a rounded bar on each side reaching towards leftBound and rightBound, each inset
 * by sideMargin. The caller sets the three position fields before drawing, and draw reads them on
 * every call. The paint and the icon share one color, alpha and color filter.
 */
package app.discover.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import mivatia.ai.R

internal class IndicatorDrawable(context: Context, private val color: Int) : Drawable() {

    private val dotSize = com.bumptech.glide.e_2.r(6.0f)
    private val barHeight = com.bumptech.glide.e_2.r(2.0f)
    private val gapWidth = com.bumptech.glide.e_2.r(2.0f)
    private val sideMargin = com.bumptech.glide.e_2.r(14.0f)
    /**
     * Construction fails with IllegalArgumentException if the vector resource cannot be loaded, so
     * the drawable never holds a null icon.
     */
    private val icon = VectorDrawableCompat.create(context.resources, R.drawable.chat_ic_anim_more_flat, null)
        ?: throw IllegalArgumentException("Invalid drawable resource ID")

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        strokeCap = Paint.Cap.ROUND
    }
    private val rect = RectF()

    // Horizontal positions used when drawing; assigned from outside
    var centerX = 0f
    var leftBound = 0f
    var rightBound = 0f

    override fun draw(canvas: Canvas) {
        if (bounds.isEmpty) return
        val height = bounds.height().toFloat()
        paint.color = color

        // The dot sits a fixed offset above the bottom edge, and both bars are centred on its
        // vertical midpoint. With a bar height h, each bar spans h/2 above and below that line.
        val dotTop = height - dotSize - com.bumptech.glide.e_2.r(4.0f)
        val dotCenterY = dotTop + dotSize / 2
        val barYTop = dotCenterY - barHeight / 2
        val barYBottom = dotCenterY + barHeight / 2
        // The left bar ends gapWidth before the icon's left edge, and the right bar mirrors this
        // past the icon's right edge.
        val leftBarRight = centerX - dotSize / 2 - gapWidth

        rect.set(leftBound + sideMargin, barYTop, leftBarRight, barYBottom)
        canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, paint)

        val rightBarLeft = centerX + dotSize / 2 + gapWidth
        rect.set(rightBarLeft, barYTop, rightBound - sideMargin, barYBottom)
        canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, paint)

        val iconLeft = centerX - dotSize / 2
        icon.setBounds(
            iconLeft.toInt() + 2,
            dotTop.toInt(),
            (iconLeft + dotSize).toInt(),
            (dotTop + dotSize).toInt()
        )
        icon.setTint(color)
        icon.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        icon.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        icon.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat"))
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
