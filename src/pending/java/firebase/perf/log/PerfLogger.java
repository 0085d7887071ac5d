/*
 * A lazily created, process-wide logger for performance messages under the FirebasePerformance
 * tag. Building it also creates the shared AppData instance, under a lock on AppData.class, if
 * none exists. Nothing is output unless enabled is true, and it starts false. error, warn and
 * warnFormatted write to logcat, debug and trace only format their message, and verbose does
 * nothing.
 */
package firebase.perf.log;

import android.util.Log;

import java.util.Locale;

public final class PerfLogger {
    private static final String TAG = "FirebasePerformance";

    public final AppData logger;
    public boolean enabled = false;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile PerfLogger instance;

    public PerfLogger() {
        AppData shared;
        synchronized (AppData.class) {
            if (AppData.instance == null) {
                AppData.instance = new AppData(0);
            }
            shared = AppData.instance;
        }
        logger = shared;
    }

    public static PerfLogger getInstance(){
        if (instance == null) {
            synchronized (PerfLogger.class) {
                // The second check, inside the lock, stops two threads that both saw null from
                // each creating an instance.
                if (instance == null) {
                    instance = new PerfLogger();
                }
            }
        }
        return instance;
    }

    public final void verbose() {
    }

    /**
     * Locale.ENGLISH keeps number formatting fixed. A pattern that does not match params still
     * throws while enabled, even though nothing is written.
     */
    public final void debug(String msg, Object... params) {
        if (enabled) {
            // The message is formatted but not written to logcat.
            String.format(Locale.ENGLISH, msg, params);
        }
    }

    public final void error(String msg, Object... params) {
        if (enabled) {
            Log.e(TAG, String.format(Locale.ENGLISH, msg, params));
        }
    }

    public final void trace(String msg, Object... params) {
        if (enabled) {
            // The message is formatted but not written to logcat.
            String.format(Locale.ENGLISH, msg, params);
        }
    }

    /**
     * msg is logged as-is without formatting, so a '%' in it needs no escaping.
     */
    public final void warn(String msg) {
        if (enabled) {
            Log.w(TAG, msg);
        }
    }

    public final void warnFormatted(String msg, Object... params) {
        if (enabled) {
            Log.w(TAG, String.format(Locale.ENGLISH, msg, params));
        }
    }
}
