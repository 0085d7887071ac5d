/*
 * Rounds a bitmap's corners for Glide: transform paints the source through a clamped bitmap shader
 * as one round rectangle onto a same-size ARGB_8888 bitmap from the pool, leaving the corners
 * undrawn. Equality, hash and disk cache key all derive from ID and radius, so instances with
 * equal radius share cached results.
 */
package imagefx

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Rounds all four corners of the picture by radius pixels; the cut-off corners become transparent. */
class CornerRadiusTransform(private val radius: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        // Marks the result as having alpha so the undrawn corners read as transparent.
        result.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val r = radius.toFloat()
        Canvas(result).drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), r, r, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Radius 12 writes the bytes of "imagefx.CornerRadiusTransform12", so each radius gets its
        // own cache key.
        messageDigest.update("$ID$radius".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is CornerRadiusTransform && other.radius == radius

    override fun hashCode(): Int = ID.hashCode() + radius * 31

    private companion object {
        const val ID = "imagefx.CornerRadiusTransform"
    }
}
