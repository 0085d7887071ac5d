package utils;

import android.util.Log;

/** Logging helper of the event-config checks. */
public final class AdUtils {

    private AdUtils() {
    }

    /** Logs a warning about an invalid configuration. */
    public static void y(String message) {
        Log.w("AdUtils", message);
    }
}
