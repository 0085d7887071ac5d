/*
 * Runs ad tasks on one shared thread pool, reached through INSTANCE, with 4 core threads, at most
 * 32 and an unbounded queue.
 */
package com.lanbelor.ads.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import pool.PoolSupport;

public final class AdThreadExecutor implements Executor {

    public static final AdThreadExecutor INSTANCE = new AdThreadExecutor();

    public final ThreadPoolExecutor threadPool;

    static {
        Executors.newScheduledThreadPool(4);
    }

    public static int maxPoolSize = 32;

    public AdThreadExecutor() {
        threadPool = new ThreadPoolExecutor(
                4,
                32,
                30,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new PoolSupport(0));
        // 设置空闲线程过期时间生效
        threadPool.allowCoreThreadTimeOut(true);
    }

    /**
     * Doubles the recorded limit when the queue size reaches it, then runs the task on the pool.
     */
    @Override
    public void execute(Runnable runnable) {
        // The size is read before the lock, so the check uses a snapshot: 32 queued tasks raise
        // maxPoolSize to 64, and then only exactly 64 raises it again.
        int size = threadPool.getQueue().size();
        synchronized (AdThreadExecutor.class) {
            if (size == maxPoolSize) {
                maxPoolSize = maxPoolSize * 2;
            }
        }
        threadPool.execute(runnable);
    }

}
