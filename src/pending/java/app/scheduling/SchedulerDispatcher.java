/*
 * Base dispatcher that owns one TaskScheduler built from its four constructor arguments. It uses
 * that scheduler both as its Executor and as the target of dispatch. Tasks go in tagged with
 * SchedulerConfig.nonBlockingContext, and dispatchYield differs from dispatch only by passing true
 * as enqueue's last argument.
 */
package app.scheduling;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;

import ve.f1_2;

public abstract class SchedulerDispatcher extends f1_2 {
    public final TaskScheduler scheduler;
    
    public SchedulerDispatcher(final int n, final int n2, final String s, final long n3) {
        this.scheduler = new TaskScheduler(n, n2, s, n3);
    }
    
    @Override
    public final Executor j() {
        return this.scheduler;
    }
    
    @Override
    public final void dispatch(final CoroutineContext coroutineContext, final Runnable runnable) {
        this.scheduler.enqueue(runnable, SchedulerConfig.nonBlockingContext, false);
    }
    
    @Override
    public final void dispatchYield(final CoroutineContext coroutineContext, final Runnable runnable) {
        this.scheduler.enqueue(runnable, SchedulerConfig.nonBlockingContext, true);
    }
}
