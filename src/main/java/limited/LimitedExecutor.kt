package limited

import app.tasks.DispatchTask
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Runs at most [parallelism] tasks at once on [dispatcher]: each running worker is a
 * DispatchTask of kind 23 that takes the next queued task until none is left.
 */
class LimitedExecutor(val dispatcher: CoroutineDispatcher, private val parallelism: Int) : CoroutineDispatcher() {
    private val queue = ConcurrentLinkedQueue<Runnable>()
    private val lock = Any()
    private var runningWorkers = 0

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        queue.add(block)
        if (!tryAllocateWorker()) return
        val task = nextTask() ?: return
        dispatcher.dispatch(this, DispatchTask(23, this, task))
    }

    private fun tryAllocateWorker(): Boolean = synchronized(lock) {
        if (runningWorkers >= parallelism) return false
        runningWorkers++
        true
    }

    /** The next queued task, or null (and the calling worker stops) when the queue is empty. */
    fun nextTask(): Runnable? {
        while (true) {
            queue.poll()?.let { return it }
            synchronized(lock) {
                runningWorkers--
                if (queue.isEmpty()) return null
                runningWorkers++
            }
        }
    }
}
