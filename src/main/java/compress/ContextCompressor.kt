package compress

import android.content.Context
import android.graphics.BitmapFactory
import id.zelory.compressor.compressFormat
import id.zelory.compressor.constraint.Constraint
import id.zelory.compressor.decodeSampledBitmapFromFile
import id.zelory.compressor.determineImageRotation
import id.zelory.compressor.overWrite
import java.io.File

/**
 * Compressor constraint that keeps an image no larger than the screen of [context] (in pixels):
 * a larger image is decoded sampled down to the screen size, turned upright and written back in
 * its own format.
 */
class ContextCompressor(private val context: Context) : Constraint {

    private val maxWidth: Int
        get() = context.resources.displayMetrics.widthPixels

    private val maxHeight: Int
        get() = context.resources.displayMetrics.heightPixels

    override fun isSatisfied(imageFile: File): Boolean {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(imageFile.absolutePath, options)
        return options.outWidth <= maxWidth && options.outHeight <= maxHeight
    }

    override fun satisfy(imageFile: File): File {
        val bitmap = determineImageRotation(imageFile, decodeSampledBitmapFromFile(imageFile, maxWidth, maxHeight))
        return overWrite(imageFile, bitmap, imageFile.compressFormat(), 100)
    }
}
