package n2

/** Receives progress as an amount and a message. */
interface ProgressListener {
    fun onProgress(l: Long, s: String)
}
