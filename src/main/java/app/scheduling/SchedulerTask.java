/*
 * Base for runnable scheduler tasks. It holds a mutable submission time and the TaskContext whose
 * mode WorkQueue reads to count blocking tasks.
 */
package app.scheduling;

import mivatia.ai.ui.role.search.TaskContext;

public abstract class SchedulerTask implements Runnable {
    public long submissionTime;
    public TaskContext taskContext;
    
    public SchedulerTask(final long submissionTime, final TaskContext taskContext) {
        this.submissionTime = submissionTime;
        this.taskContext = taskContext;
    }
}
