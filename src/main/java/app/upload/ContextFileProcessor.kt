/*
 * Runs a file through UsageRepository.runFileTask with an action picked by kind; any exception is
 * printed and yields null.
 */
package app.upload

import android.content.Context
import app.settings.SettingsLambda
import app.usage.UsageRepository
import java.io.File

class ContextFileProcessor(internal val context: Context, private val kind: Int) : FileProcessor {

    override suspend fun process(fromFile: File) = try {
        // Kind 0 passes this processor to ActionLambda, while any other value uses
        // SettingsLambda.compressResultAction.
        when (kind) {
            0 -> UsageRepository.runFileTask(context, fromFile, ActionLambda(this, 0))
            else -> UsageRepository.runFileTask(context, fromFile, SettingsLambda.compressResultAction)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
