/*
 * Implements Callback; each event only queries whether the Crashlytics tag is loggable at debug
 * level.
 */
package logging;

import android.util.Log;

import app.util.CrashlyticsSession;

public final class LogCallback implements Callback {
  static final String TAG = "FirebaseCrashlytics";

  @Override
  public void onEvent2(CrashlyticsSession result) {
    Log.isLoggable(TAG, Log.DEBUG);
  }
}
