package crash

import com.google.android.gms.tasks.Task
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException

/** Waiting for crash-reporting Tasks. */
object TaskUtils {

    /**
     * Blocks until [task] completes (also on the main thread, where Tasks.await refuses to wait) and
     * returns its result; a failed task throws its exception wrapped in ExecutionException.
     */
    @JvmStatic
    @Throws(InterruptedException::class, ExecutionException::class)
    fun <T> await(task: Task<T>): T {
        val latch = CountDownLatch(1)
        task.addOnCompleteListener({ it.run() }) { latch.countDown() }
        latch.await()
        if (task.isSuccessful) {
            return task.result
        }
        if (task.isCanceled) {
            throw java.util.concurrent.CancellationException("Task is already canceled")
        }
        throw ExecutionException(task.exception)
    }
}
