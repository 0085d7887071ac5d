package transition;

import android.os.SystemClock;

/** Store an object and the time that it occurred. */
public final class TimedHolder {
  public final long startTime;
  public final Object target;

  public TimedHolder(AdEventListener target) {
    // Uptime excludes deep sleep and ignores wall clock changes.
    this.startTime = SystemClock.uptimeMillis();
    this.target = target;
  }
}
