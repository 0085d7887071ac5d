package pool;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Thread support of the SDK's pools; kind 0 is the thread factory of the ad thread pool
 * (com.lanbelor.ads.utils.AdThreadExecutor): plain, non-daemon threads of normal priority.
 */
public final class PoolSupport implements ThreadFactory {

    public final int kind;

    private final ThreadFactory delegate = Executors.defaultThreadFactory();

    public PoolSupport(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return delegate.newThread(runnable);
    }
}
