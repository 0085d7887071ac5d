package download

import android.os.Handler
import android.os.Looper
import app.loader.ModelLoadCallback
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.concurrent.Executors

/**
 * Downloads [url] into [target] in the background; on success [callback] gets the file on the main
 * thread. A failed download leaves no partial file and reports nothing.
 */
class DownloadTask(
    private val url: String,
    private val target: File,
    private val callback: ModelLoadCallback,
) {
    fun execute() {
        EXECUTOR.execute {
            if (download()) {
                MAIN.post { callback.onFileReady(target) }
            }
        }
    }

    private fun download(): Boolean {
        return try {
            URL(url).openStream().use { input ->
                FileOutputStream(target).use { output -> input.copyTo(output) }
            }
            true
        } catch (e: Exception) {
            target.delete()
            false
        }
    }

    private companion object {
        val EXECUTOR = Executors.newSingleThreadExecutor()
        val MAIN = Handler(Looper.getMainLooper())
    }
}
