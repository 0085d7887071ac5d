package norvafen

import java.util.ArrayDeque
import java.util.concurrent.Executors

/**
 * Unity initialization state of the Unity platform (UnityAdapter.initState): bid tasks enqueued while an
 * initialization is in progress wait and run, in order, once it ends (successfully or not); other tasks run at once.
 * Tasks run on one background thread, since the bid request blocks.
 */
class NorvaFenState {

    private val executor = Executors.newSingleThreadExecutor()
    private val pending = ArrayDeque<Runnable>()

    /** The callback of the initialization in progress; cleared when a new initialization starts. */
    @Volatile
    var callback: Any? = null

    /** True while Unity initializes; setting it back to false runs the tasks that waited. */
    @Volatile
    var inProgress: Boolean = false
        set(value) {
            field = value
            if (!value) {
                drain()
            }
        }

    /** Runs [task] now, or after the initialization in progress. */
    @Synchronized
    fun enqueue(task: Runnable) {
        if (inProgress) {
            pending.addLast(task)
        } else {
            executor.execute(task)
        }
    }

    @Synchronized
    private fun drain() {
        while (pending.isNotEmpty()) {
            executor.execute(pending.removeFirst())
        }
    }
}
