/*
 * Processes a file through UsageRepository.runFileTask, passing this processor to ActionLambda
 * with kind 1; any exception is printed and yields null.
 */
package app.upload

import android.content.Context
import app.usage.UsageRepository
import com.renrafen.glie.transform.`CropTransformation$CropType`
import java.io.File

class CropFileProcessor(internal val context: Context, internal val cropType: `CropTransformation$CropType`) : FileProcessor {

    override suspend fun process(fromFile: File) = try {
        UsageRepository.runFileTask(context, fromFile, ActionLambda(this, 1))
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
