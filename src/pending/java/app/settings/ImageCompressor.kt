/*
 * Lets block add rules to a fresh Compression spec and copies the image into the cache's
 * compressor folder, replacing any same-named copy. It then applies the rules to that copy and
 * returns it.
 */
package app.settings

import android.content.Context
import id.zelory.compressor.constraint.Compression as CompressionSpec
import java.io.File
import java.io.File as CachePaths

class ImageCompressor(val block: (CompressionSpec) -> Unit,
                      val context: Context, val imageFile: File) {
    suspend fun compress(): File {
        val compressor = CompressionSpec()
        block(compressor)

        var compressedImageFile =  imageFile.copyTo(
            File(context.cacheDir.path + CachePaths.separator + "compressor" + CachePaths.separator + imageFile.name),
            overwrite = true
        )

        // Constraints apply in list order, each repeated until isSatisfied returns true; the
        // source file is never modified.
        for (strategy in compressor.constraints) {
            while (!strategy.isSatisfied(compressedImageFile)) {
                compressedImageFile = strategy.satisfy(compressedImageFile)
            }
        }
        return compressedImageFile
    }

}
