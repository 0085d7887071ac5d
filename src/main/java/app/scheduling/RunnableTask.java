/*
 * Adapts a plain Runnable into a SchedulerTask that carries a submission time and a TaskContext.
 * run executes the wrapped block, then touches the context in a finally block, so that step still
 * happens when the block throws.
 */
package app.scheduling;

import ve.k0_2;

import mivatia.ai.ui.role.search.TaskContext;

public final class RunnableTask extends SchedulerTask {
    public final Runnable block;
    
    public RunnableTask(final Runnable block, final long n, final TaskContext taskContext) {
        super(n, taskContext);
        this.block = block;
    }
    
    @Override
    public final void run() {
        try {
            this.block.run();
        } finally {
            this.taskContext.getClass();
        }
    }
    
    @Override
    public final String toString() {
        // Output has the form Task[<block simple class name>@<k0_2.l of block>, <submissionTime>,
        // <taskContext>].
        final Runnable block = this.block;
        final String string = block.getClass().getSimpleName();
        final StringBuilder sb = new StringBuilder("Task[");
        sb.append(string);
        sb.append("@");
        sb.append(k0_2.l(block));
        sb.append(", ");
        sb.append(this.submissionTime);
        sb.append(", ");
        sb.append(this.taskContext);
        sb.append("]");
        return sb.toString();
    }
}
