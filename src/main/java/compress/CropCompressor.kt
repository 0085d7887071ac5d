package compress

import android.content.Context
import android.graphics.BitmapFactory
import app.glide.CropTransformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import com.renrafen.glie.transform.`CropTransformation$CropType`
import id.zelory.compressor.compressFormat
import id.zelory.compressor.constraint.Constraint
import id.zelory.compressor.determineImageRotation
import id.zelory.compressor.loadBitmap
import id.zelory.compressor.overWrite
import java.io.File

/**
 * Compressor constraint that crops an image to a square of its shorter side, keeping the part
 * [cropType] names (top, center or bottom), the way [CropTransformation] crops with no size given.
 */
class CropCompressor(
    private val context: Context,
    private val cropType: `CropTransformation$CropType`,
) : Constraint {

    override fun isSatisfied(imageFile: File): Boolean {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(imageFile.absolutePath, options)
        return options.outWidth == options.outHeight
    }

    override fun satisfy(imageFile: File): File {
        val bitmap = determineImageRotation(imageFile, loadBitmap(imageFile))
        val cropped = CropTransformation(0, 0, cropType).transformBitmap(context, BitmapPoolAdapter(), bitmap)
        return overWrite(imageFile, cropped, imageFile.compressFormat(), 100)
    }
}
