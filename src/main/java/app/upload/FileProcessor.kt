package app.upload

import java.io.File

/**
 * Processes one file, with a continuation passed alongside it.
 */
interface FileProcessor {
    suspend fun process(file: File): File?
}
