package tasks

/**
 * Holds the object a running task works on ([delegate]): prepare() before the task uses it,
 * release() when the task has completed (app.upload.ActionLambda kind 6 runs it as the completion
 * handler).
 */
open class TaskHolder(@JvmField var delegate: Any? = null) {

    /** True between [prepare] and [release]. */
    @Volatile
    var prepared = false
        private set

    /** Marks the holder in use; it must hold a delegate by then. */
    fun prepare() {
        checkNotNull(delegate) { "TaskHolder prepared without a delegate" }
        prepared = true
    }

    /** Ends the use: the delegate is dropped so that it can be collected. */
    fun release() {
        prepared = false
        delegate = null
    }
}
