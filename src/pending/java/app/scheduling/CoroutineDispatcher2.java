/*
 * Singleton default dispatcher built on SchedulerDispatcher, using the pool sizes, name and idle
 * time from SchedulerConfig. It reports itself as Dispatchers.Default and throws if closed.
 */
package app.scheduling;

import ve.d0_2;

public final class CoroutineDispatcher2 extends SchedulerDispatcher {
    public static final CoroutineDispatcher2 INSTANCE1;
    
    static {
        INSTANCE1 = new CoroutineDispatcher2();
    }
    
    public CoroutineDispatcher2() {
        super(SchedulerConfig.corePoolSize, SchedulerConfig.maxPoolSize, SchedulerConfig.schedulerName, SchedulerConfig.idleTimeNs);
    }
    
    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }
    
    @Override
    public final d0_2 limitedParallelism(int n) {
        com.bumptech.glide.e_2.e(n);
        // After passing n to e_2.e, a request at or above corePoolSize returns this dispatcher
        // unchanged; a smaller one gets the superclass's limited view.
        return (n >= SchedulerConfig.corePoolSize) ? this : super.limitedParallelism(n);
    }
    
    @Override
    public final void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }
}
