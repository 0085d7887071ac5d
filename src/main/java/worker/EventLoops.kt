package worker

/**
 * Per-thread loops that run resumes queued while another resume is running on the same thread,
 * so nested resumes do not grow the stack.
 */
object EventLoops {
    private val loops = ThreadLocal<Loop>()

    /** This thread's loop (created on first use). */
    @JvmStatic
    fun current(): Loop {
        var loop = loops.get()
        if (loop == null) {
            loop = Loop()
            loops.set(loop)
        }
        return loop
    }

    /** One thread's loop: [enter]/[exit] mark a running resume, [runNext] runs one queued task. */
    class Loop {
        private val queue = ArrayDeque<Runnable>()
        private var depth = 0

        /** True while a resume is running on this loop. */
        fun isLooping(): Boolean = depth > 0

        fun enqueue(task: Runnable) {
            queue.addLast(task)
        }

        fun enter(unconfined: Boolean) {
            depth++
        }

        fun exit(unconfined: Boolean) {
            depth--
        }

        /** Runs the next queued task; false when none was queued. */
        fun runNext(): Boolean {
            val task = queue.removeFirstOrNull() ?: return false
            task.run()
            return true
        }
    }
}
