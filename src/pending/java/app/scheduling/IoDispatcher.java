/*
 * Singleton dispatcher with no scheduler of its own. It hands every task to the default
 * dispatcher's TaskScheduler, tagged with SchedulerConfig.blockingContext, so this work runs on
 * the same worker pool. dispatch and dispatchYield differ only in the last flag passed to enqueue.
 */
package app.scheduling;

import kotlin.coroutines.CoroutineContext;

import ve.d0_2;

public final class IoDispatcher extends d0_2 {
    public static final IoDispatcher INSTANCE1;
    
    static {
        INSTANCE1 = new IoDispatcher();
    }
    
    @Override
    public final d0_2 limitedParallelism(final int n) {
        com.bumptech.glide.e_2.e(n);
        // At or above maxPoolSize, returns this dispatcher itself; below it, returns the
        // superclass's limited view.
        return (n >= SchedulerConfig.maxPoolSize) ? this : super.limitedParallelism(n);
    }
    
    @Override
    public final void dispatch(final CoroutineContext coroutineContext, final Runnable runnable) {
        CoroutineDispatcher2.INSTANCE1.scheduler.enqueue(runnable, SchedulerConfig.blockingContext, false);
    }
    
    @Override
    public final void dispatchYield(final CoroutineContext coroutineContext, final Runnable runnable) {
        CoroutineDispatcher2.INSTANCE1.scheduler.enqueue(runnable, SchedulerConfig.blockingContext, true);
    }
}
