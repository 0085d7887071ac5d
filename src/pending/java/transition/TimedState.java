package transition;

import android.os.SystemClock;

import callbacks.Listener;

/** Holds an object and the time at which it occurred. */
public final class TimedState {
  public final long startTime;
  public final Object target;
  /**
   * Both flags start false; callers set them as the listener progresses.
   */
  public boolean finished;
  public boolean started;

  public TimedState(Listener target) {
    this.startTime = SystemClock.uptimeMillis();
    this.target = target;
  }
}
