/*
 * Sets up performance monitoring when constructed. It checks the container, then passes the
 * debug-logging flag and the application context to the PerfRoot singleton. It registers the
 * ActivityTracker singleton with the Application under the tracker's lock and adds a new
 * TraceCallback listener on every construction. Only when a config provider is given does it
 * register AppStartTrace callbacks and queue work on the executor; gauge collection starts last.
 */
package veldevel;

import android.app.Application;
import android.content.Context;

import com.android.billingclient.api.i0_2;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.SessionManager;

import java.util.concurrent.Executor;

import app.firebase.PerfRoot;
import app.firebase2.AppConfig;
import app.firebase2.AppContainer;
import app.util.DebugFlags;
import lifecycle.ActivityTracker;

public final class PerfInitializer{
  public PerfInitializer(
      AppContainer mainContainer, AppConfig configProvider, Executor executor) {
    mainContainer.checkNotDeleted();
    Context context = mainContainer.applicationContext;
    // Pass the debug logging flag and the context on to the performance config.
    PerfRoot veldevel = PerfRoot.getInstance();
    boolean debugLogging = DebugFlags.isDebugLoggingEnabled(context);
    PerfRoot.logger.logcatEnabled = debugLogging;
    veldevel.deviceCache.setContext(context);

    //initialize in app foreground/background tracker
    ActivityTracker activityTracker = ActivityTracker.getInstance();
    // Checking and setting the registered flag under the tracker's lock keeps two concurrent calls
    // from both registering it; if the application context is not an Application, nothing is
    // registered and a later call tries again.
    synchronized (activityTracker) {
      //check if already registered
      if (!activityTracker.registered) {
        //try to register with global application
        Context applicationContext = context.getApplicationContext();
        if (applicationContext instanceof Application) {
          ((Application) applicationContext).registerActivityLifecycleCallbacks(activityTracker);
          activityTracker.registered = true;
        }
      }
    }

    //register listener
    activityTracker.addListener(new TraceCallback());

    if (configProvider != null) {
      AppStartTrace appStartTrace = AppStartTrace.getInstance();
      appStartTrace.registerActivityLifecycleCallbacks(context);
      executor.execute(new i0_2(appStartTrace,23));
    }

    // Start gauge collection.
    SessionManager.getInstance().initializeGaugeCollection();
  }
}
