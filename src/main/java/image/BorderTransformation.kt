package image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Draws a solid border of width pixels in color along the picture's edges. */
class BorderTransformation(private val width: Int, private val color: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(toTransform, 0f, 0f, null)
        if (width > 0) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = width.toFloat()
                color = this@BorderTransformation.color
            }
            // The stroke is centred on its path, so the path sits half a width inside the edge.
            val half = width / 2f
            canvas.drawRect(half, half, result.width - half, result.height - half, paint)
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("image.BorderTransformation$width/$color".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is BorderTransformation && other.width == width && other.color == color

    override fun hashCode(): Int = 31 * (31 * width + color) + "image.BorderTransformation".hashCode()
}
