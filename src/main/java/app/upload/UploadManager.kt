/*
 * Runs uploads for one fixed UploadRequest. Each startUpload first calls a(null) on any stored
 * task. It then passes the request's uid, file, process and subPath into an UploadLambda that
 * shares one error holder with an ErrorReportHandler, and stores the new task.
 */
package app.upload

import app.voice.AppScopes
import com.renrafen.storage.upload.ErrorType
import kotlin.jvm.internal.Ref

/**
 * 负责调度单次上传任务，持有当前正在执行的上传任务。
 *
 * 注意：重复 [startUpload] 会取消上一任务。
 */
class UploadManager(@JvmField val uploadData: UploadRequest) {

    @JvmField
    val tag = "UploadManager"

    @JvmField
    var uploadTask: ve.f2_2? = null

    /**
     * 启动上传任务。
     *
     * @param listener 上传回调。
     */
    fun startUpload(listener: UploadCallback) {
        uploadTask?.a(null)

        val folderId = uploadData.uid
        val filePath = uploadData.file
        val imageProcessor = uploadData.process
        val subPath = uploadData.subPath
        // One holder shared by reference, starting at Normal, so the lambda and the handler read
        // and write the same element.
        val error = Ref.ObjectRef<ErrorType>()
        error.element = ErrorType.Normal
        uploadTask = e1.l_2.K(AppScopes.scope, null, null, UploadLambda(
            listener, filePath, error, imageProcessor,
            this,
            subPath,
            folderId
        ), 3).apply {
            m(ErrorReportHandler(listener, error))
        }
    }
}
