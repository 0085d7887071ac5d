/*
 * Holds the inputs for one upload; the shorter constructor supplies ".jpg" as the image suffix.
 */
package app.upload

import java.io.File

class UploadRequest(
    val uid: Any,
    val file: File?,
    val subPath: String,
    val process: FileProcessor,
    imgSuffix: String
) {
    constructor(uid: String, file: File?, subPath: String, process: FileProcessor) :
        this(uid, file, subPath, process, ".jpg")
}
