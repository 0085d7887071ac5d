/*
 * Shared executor backed by a thread pool sized 4 to 32. Idle threads, core ones included, end
 * after 30 seconds. execute logs a warning when the queue length equals the current limit, then
 * hands the task to the pool.
 */
package util.exec;

import app.ads2.DebugLog;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import threads.PoolThreadFactory;

public final class TaskExecutor implements Executor {

    public static final TaskExecutor INSTANCE;

    static {
        INSTANCE = new TaskExecutor();
        Executors.newScheduledThreadPool(4);
    }

    public final ThreadPoolExecutor pool;

    public TaskExecutor() {
        TimeUnit unit = TimeUnit.SECONDS;
        this.pool = new ThreadPoolExecutor(4, 32, 30L, unit, new LinkedBlockingQueue(), new PoolThreadFactory(null));
        this.pool.allowCoreThreadTimeOut(true);
    }

    @Override
    public final void execute(final Runnable runnable) {
        // A queue of exactly 32 logs once and raises the limit to 64. A queue that passes the
        // limit without ever equalling it at a call logs nothing.
        final int size = this.pool.getQueue().size();
        synchronized (TaskExecutor.class) {
            // doubled each time the queue reaches it, so the warning is not repeated for the same size
            if (size == TaskExecutor.queueLimit) {
                TaskExecutor.queueLimit *= 2;
                DebugLog.logChunks("Tasks queue too long. Size = " + size);
            }
        }
        this.pool.execute(runnable);
    }

    /**
     * Static, so it is shared by every instance; execute checks and doubles it under the class
     * lock.
     */
    public static int queueLimit = 32;
}
