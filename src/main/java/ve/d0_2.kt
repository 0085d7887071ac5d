package ve

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Base of the app's own coroutine dispatchers. [limitedParallelism] returns a view that runs at most
 * the given number of this dispatcher's tasks at the same time.
 */
@OptIn(ExperimentalCoroutinesApi::class)
abstract class d0_2 : CoroutineDispatcher() {

    override fun limitedParallelism(parallelism: Int): d0_2 {
        com.bumptech.glide.e_2.e(parallelism)
        return LimitedView(this, parallelism)
    }

    /** Queues tasks and lends at most [parallelism] workers of [parent] to drain the queue. */
    private class LimitedView(private val parent: d0_2, private val parallelism: Int) : d0_2() {
        private val queue = ConcurrentLinkedQueue<Runnable>()
        private val workers = AtomicInteger(0)

        override fun dispatch(context: CoroutineContext, block: Runnable) {
            queue.add(block)
            if (reserveWorker()) parent.dispatch(context, Worker(context))
        }

        override fun limitedParallelism(parallelism: Int): d0_2 {
            com.bumptech.glide.e_2.e(parallelism)
            return if (parallelism >= this.parallelism) this else super.limitedParallelism(parallelism)
        }

        private fun reserveWorker(): Boolean {
            while (true) {
                val n = workers.get()
                if (n >= parallelism) return false
                if (workers.compareAndSet(n, n + 1)) return true
            }
        }

        private inner class Worker(private val context: CoroutineContext) : Runnable {
            override fun run() {
                while (true) {
                    val task = queue.poll()
                    if (task != null) {
                        task.run()
                        continue
                    }
                    workers.decrementAndGet()
                    // A task queued while this worker was stopping needs a worker again.
                    if (queue.isEmpty() || !reserveWorker()) return
                }
            }
        }

        override fun toString(): String = "$parent.limitedParallelism($parallelism)"
    }
}
