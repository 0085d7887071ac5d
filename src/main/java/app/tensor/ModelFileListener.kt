/*
 * Finishes one rule download by storing the shared model and the file on its AssetConfig before
 * running that config's optional callback, so the callback sees both.
 */
package app.tensor

import app.loader.ModelLoadCallback
import assets.AssetConfig
import java.io.File

class ModelFileListener(
    private val target: AssetConfig,
    private val handler: ChatMenuPopup
) : ModelLoadCallback {
    override fun onFileReady(file: File) {
        target.handler = handler
        target.file = file
        target.callback?.run()
    }
}
