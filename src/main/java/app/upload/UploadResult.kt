package app.upload

import com.renrafen.storage.upload.ErrorType
import java.io.File

/**
 * 上传结果数据。
 */
data class UploadResult(
    @JvmField val uid: Any,
    @JvmField val storagePath: String,
    @JvmField val originFile: File,
    @JvmField val finalFile: File,
    @JvmField val errorType: ErrorType
)
