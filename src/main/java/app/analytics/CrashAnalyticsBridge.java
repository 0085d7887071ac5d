package app.analytics;

import android.os.Bundle;
import android.util.Log;

import app.core.MultiRoleHolder;
import app.log.ChattedFlowCollector;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Listens to app exception events and delegates those to the {@link
 * MultiRoleHolder#onAppException(Bundle)} handler.
 *
 * <p>After delegating, it waits a short time for the {@code "_ae"} Analytics event, which it
 * receives through {@link #onEvent(String, Bundle)}.
 */
public final class CrashAnalyticsBridge implements AnalyticsEventListener, AppExceptionListener {

  /**
   * A lock on all instance variables and methods to ensure sequential access and order that
   * crash/analytics data is recorded.
   */
  public final Object lock = new Object();

  /** Delegator for this listener. */
  public final MultiRoleHolder delegate;

  /** Time unit for synchronous analytics/crash communication */
  public final TimeUnit timeUnit;

  /**
   * Latch that, when not {@code null}, is counted down when the {@code "_ae"} Analytics event
   * arrives.
   */
  public CountDownLatch latch;

  public CrashAnalyticsBridge(MultiRoleHolder delegate, TimeUnit timeUnit) {
    this.delegate = delegate;
    this.timeUnit = timeUnit;
  }

  /**
   * Called when an app exception has occurred.
   *
   * <p>This delegates to the wrapped {@link MultiRoleHolder}. Then, this waits to receive the
   * {@code "_ae"} callback from Analytics for a short time period, and logs a warning when it does
   * not arrive in time.
   */
  @Override
  public final void onAppException(Bundle signal) {
    synchronized (lock) {
      Objects.toString(signal);
      ChattedFlowCollector.INSTANCE.setLevel(
              Log.VERBOSE);
      // A fresh latch is set before delegating, so an "_ae" event raised during the delegate call
      // is not dropped by onEvent.
      latch = new CountDownLatch(1);
      delegate.onAppException(signal);

      ChattedFlowCollector.INSTANCE.setLevel(
              Log.VERBOSE);
      try {
        // Waits at most 500 of the given time unit. With TimeUnit.MILLISECONDS that is half a
        // second, and the lock is held for the whole wait.
        boolean completed = latch.await(/* value= */ 500, timeUnit);
        if (completed) {
          ChattedFlowCollector.INSTANCE.setLevel(
                  Log.VERBOSE);
        } else {
          ChattedFlowCollector.INSTANCE.warn(
              "Timeout exceeded while awaiting app exception callback from Analytics listener.",
              null);
        }
      } catch (InterruptedException ie) {
        Log.e(
            "FirebaseCrashlytics",
            "Interrupted while awaiting app exception callback from Analytics listener.",
            null);
      }
      // Cleared inside the lock so onEvent ignores later events until the next exception sets a
      // new latch.
      latch = null;
    }
  }

  /**
   * Called when an event occurs in Analytics.
   *
   * <p>When the {@code "_ae"} event is fired from Analytics, the latch is marked completed.
   */
  @Override
  public final void onEvent(String eventName, Bundle params) {
    // The field is read once into a local, because onAppException may set it to null between the
    // check and the countDown.
    CountDownLatch latch = this.latch;
    if (latch == null) {
      // Not awaiting an event right now
      return;
    }
    // Only "_ae" releases the waiter. Every other event name is ignored, even while a wait is in
    // progress.
    if ("_ae".equals(eventName)) {
      latch.countDown();
    }
  }
}
