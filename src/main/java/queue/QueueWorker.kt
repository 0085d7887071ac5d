package queue

import com.android.billingclient.api.i0_2
import java.util.concurrent.LinkedBlockingQueue

/**
 * Runs queued tasks one after another on its own thread (i0_2 kind 2 is the thread's loop:
 * queue.remove() waits for the next task, process() runs it).
 */
class QueueWorker {
    val queue = TaskQueue()

    /** Starts the worker thread. */
    fun start(): Thread = Thread(i0_2(this, 2), "QueueWorker").also { it.start() }

    fun submit(task: QueueTask) {
        queue.add(task)
    }

    fun process(task: QueueTask) {
        task.run()
    }

    /** Tasks in submission order; remove() blocks until one is there. */
    class TaskQueue {
        private val tasks = LinkedBlockingQueue<QueueTask>()

        fun add(task: QueueTask) {
            tasks.put(task)
        }

        @Throws(InterruptedException::class)
        fun remove(): QueueTask = tasks.take()
    }
}
