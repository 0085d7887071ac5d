package app.analytics;

import android.os.Bundle;

/** Listener for Analytics events. */
public interface AnalyticsEventListener {

  /**
   * Called when an event occurs in Analytics.
   *
   * @param name The name of the event.
   * @param bundle A {@code Bundle} containing the parameters of the event.
   */
  void onEvent(String name, Bundle bundle);
}
