package crash

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Callable
import java.util.concurrent.Executor

/**
 * Runs crash-reporting jobs one after another on [executor]. [submitTask] takes a job that returns
 * a Task (the next job starts when that Task completes) or a plain value.
 */
class BackgroundWorker(@JvmField val executor: Executor) {
    private val lock = Any()
    private var tail: Task<Any?> = Tasks.forResult(null)

    @Suppress("UNCHECKED_CAST")
    fun submitTask(callable: Callable<*>): Task<Any?> {
        synchronized(lock) {
            val next: Task<Any?> = tail.continueWithTask(executor) {
                val result = callable.call()
                if (result is Task<*>) result as Task<Any?> else Tasks.forResult(result)
            }
            // A failed job does not stop the jobs queued after it.
            tail = next.continueWith(executor) { null }
            return next
        }
    }
}
