// Stand-in for Firebase Performance Monitoring's class AppStartTrace (not served here): only the members the merged code in com/android/billingclient/api/i0_2.kt and veldevel/PerfInitializer.java and app/async/ActionRunnable.kt uses.
package com.google.firebase.perf.metrics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.perf.util.Timer;

/**
 * The app start trace: once registered it records when the first activity resumed (p); z is set when
 * the trace starts too late for a cold start (p still null when it runs).
 */
public class AppStartTrace implements Application.ActivityLifecycleCallbacks {
    private static volatile AppStartTrace instance;

    /** When the first activity resumed (null until then). */
    public volatile Timer p;
    /** Whether the start was found to be no cold start (the trace ran before any activity resumed). */
    public volatile boolean z;
    /** Where the finished start trace is sent (app/async/ActionRunnable.kt kind 8). */
    public final perftransport.MetricDispatcher b = new perftransport.MetricDispatcher();
    private boolean registered;

    public static AppStartTrace getInstance() {
        if (instance == null) {
            synchronized (AppStartTrace.class) {
                if (instance == null) {
                    instance = new AppStartTrace();
                }
            }
        }
        return instance;
    }

    public synchronized void registerActivityLifecycleCallbacks(Context context) {
        if (registered) {
            return;
        }
        Context app = context.getApplicationContext();
        if (app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(this);
            registered = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (p == null) {
            long nowMillis = System.currentTimeMillis();
            p = new Timer(nowMillis * 1000L, android.os.SystemClock.elapsedRealtimeNanos() / 1000L);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
