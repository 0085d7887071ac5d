/*
 * Crops a bitmap for Glide so that its width-to-height ratio falls between minWhRatio and
 * maxWhRatio, then draws the source scaled and centered into a bitmap taken from the pool. The
 * disk cache key, equals and hashCode are all derived from the two ratio bounds, so instances with
 * equal bounds match one another.
 */
package app.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import java.security.MessageDigest
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
internal class CropTransformation2(
    private val minWhRatio: Float,
    private val maxWhRatio: Float
) : BaseTransformation(0) {

    companion object {
        private val ID = "wiseart.ai.utils.glide.RatioCropTransformation"
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key bytes combine the ID, a literal ".1" and both ratios, so changing either bound
        // produces a different cache key.
        val updateBytes = "$ID.1$minWhRatio$maxWhRatio".toByteArray(Key.CHARSET)
        messageDigest.update(updateBytes)
    }

    override fun transformBitmap(context: Context, pool: BitmapPool, toTransform: Bitmap): Bitmap {
        val sourceRatio = toTransform.width / toTransform.height.toFloat()
        // For example, with bounds 0.5 to 1.5, a 400x1000 source (ratio 0.4) is below the minimum,
        // so its width stays 400 and its height becomes 800. A 1000x500 source (ratio 2.0) is
        // above the maximum, so its height stays 500 and its width becomes 750.
        val actualHeight = if (sourceRatio < minWhRatio) {
            (toTransform.width / minWhRatio).toInt()
        } else {
            toTransform.height
        }

        val actualWidth = if (sourceRatio < minWhRatio) {
            toTransform.width
        } else if (sourceRatio > maxWhRatio) {
            (toTransform.height * maxWhRatio).toInt()
        } else {
            toTransform.width
        }

        val cropPool: Bitmap.Config = toTransform.config ?: Bitmap.Config.ARGB_8888
        val cropBitmap = pool.get(actualWidth, actualHeight, cropPool)

        cropBitmap.setHasAlpha(true)

        val widthScale = actualWidth / toTransform.width.toFloat()
        val heightScale = actualHeight / toTransform.height.toFloat()
        // The larger scale is chosen so the scaled source covers the whole target. After the
        // cropping above, that scale is 1.0, and the overflow is split evenly off both sides. In
        // the 1000x500 case, left is -125.
        val scale: Float = if (widthScale < heightScale) {
            heightScale
        } else {
            widthScale
        }
        val scaledWidth = scale * toTransform.width
        val scaledHeight = scale * toTransform.height
        val left = (actualWidth - scaledWidth) / 2
        val top = (actualHeight - scaledHeight) / 2
        val targetRect = RectF(left, top, left + scaledWidth, top + scaledHeight)
        cropBitmap.density = toTransform.density

        val canvas = Canvas(cropBitmap)
        canvas.drawBitmap(toTransform, null, targetRect, null)
        return cropBitmap

    }

    // Not reached: this transformation uses index 0, which crops through transformBitmap.
    override fun resizeBitmap(pool: BitmapPool, original: Bitmap, width: Int, height: Int): Bitmap {
        return original
    }

    override fun equals(other: Any?): Boolean {
        return other is CropTransformation2 &&
                other.minWhRatio == minWhRatio &&
                other.maxWhRatio == maxWhRatio
    }

    override fun hashCode(): Int {
        // Both bounds are scaled by 1000 and the sum is truncated to an Int. Bounds that differ
        // only beyond the third decimal can therefore share a hash code, and equals still tells
        // them apart.
        return (maxWhRatio * 1000 + (minWhRatio * 1000 + -549414902)).toInt()
    }

    override fun toString(): String {
        return "CropTransformation(minWhRatio=$minWhRatio, maxWhRatio=$maxWhRatio)"
    }

}
