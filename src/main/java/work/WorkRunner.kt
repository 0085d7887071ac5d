package work

import workmodel.WorkItem

/** Executes work items one at a time (DispatchTask kind 7 runs one); [current] is the item running. */
class WorkRunner {
    @Volatile
    var current: WorkItem? = null
        private set

    @Synchronized
    fun run(item: WorkItem) {
        current = item
        try {
            item.perform()
        } finally {
            current = null
        }
    }

    companion object {
        @JvmStatic
        fun execute(runner: WorkRunner, item: WorkItem) {
            runner.run(item)
        }
    }
}
