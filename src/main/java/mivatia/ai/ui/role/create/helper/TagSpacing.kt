package mivatia.ai.ui.role.create.helper

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * Invisible divider for a FlexboxItemDecoration: it draws nothing, and its intrinsic size gives
 * the horizontal ([width]) and vertical ([height]) gap between tags.
 */
class TagSpacing(private val width: Int, private val height: Int) : Drawable() {
    override fun getIntrinsicWidth(): Int = width

    override fun getIntrinsicHeight(): Int = height

    override fun draw(canvas: Canvas) {
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSPARENT
}
