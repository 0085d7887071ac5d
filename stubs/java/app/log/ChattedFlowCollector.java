// Stand-in for Firebase Crashlytics' internal class Logger (firebase-crashlytics, not served here): only the members the merged code in app/analytics/CrashAnalyticsBridge.java uses.
package app.log;

import android.util.Log;

/** Crashlytics' logger: writes under the "FirebaseCrashlytics" tag when that level is loggable. */
public final class ChattedFlowCollector {
    public static final String TAG = "FirebaseCrashlytics";

    public static final ChattedFlowCollector INSTANCE = new ChattedFlowCollector();

    private ChattedFlowCollector() {
    }

    /** Checks whether messages of [level] are logged under the tag (the verbose trace lines of the caller log nothing more). */
    public boolean setLevel(int level) {
        return Log.isLoggable(TAG, level);
    }

    /** Logs [message] (and [throwable], if any) as a warning when warnings are loggable. */
    public void warn(String message, Throwable throwable) {
        if (Log.isLoggable(TAG, Log.WARN)) {
            Log.w(TAG, message, throwable);
        }
    }
}
