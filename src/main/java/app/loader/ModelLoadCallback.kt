package app.loader

import java.io.File

/** Gets a downloaded (or already present) model/rule file. */
fun interface ModelLoadCallback {
    fun onFileReady(file: File)
}
