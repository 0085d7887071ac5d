package app.tasks

/** Result of one upload request: its url, HTTP status, the failure if any, the response body and headers. */
interface UploadCallback {
    fun onCompleted(url: String?, status: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?)
}
