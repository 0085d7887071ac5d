package app.async

import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.Semaphore

/**
 * Runs tasks on [delegate] with at most [concurrency] of them at once: each task holds one permit
 * of [semaphore] while it runs; when it ends, the next queued task is scheduled.
 */
class ConcurrencyLimiter(private val delegate: Executor, concurrency: Int) : Executor
{
    @JvmField
    val semaphore = Semaphore(concurrency, true)

    private val queue = LinkedBlockingQueue<Runnable>()

    override fun execute(command: Runnable)
    {
        queue.offer(ActionRunnable(2, this, command))
        scheduleNext()
    }

    /** Starts queued tasks while permits are free. */
    fun scheduleNext()
    {
        while (semaphore.tryAcquire())
        {
            val next = queue.poll()
            if (next == null)
            {
                semaphore.release()
                return
            }
            delegate.execute(next)
        }
    }
}
