package app.analytics;

import android.os.Bundle;

/** Listener for app exception events. */
public interface AppExceptionListener {
  /**
   * Called when an app exception has occurred.
   *
   * @param bundle A {@code Bundle} containing the information related to the exception.
   */
  void onAppException(Bundle bundle);
}
