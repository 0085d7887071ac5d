package streams;

import android.os.Handler;
import android.os.Looper;

/**
 * Shared helpers of the image streams: the hex digit table and the main-thread handler.
 * Reading either field initializes the class first.
 */
public final class SizeValidator {
    /** Hex digits, lowercase, indexed by nibble value. */
    public static final char[] CHAR_TABLE = "0123456789abcdef".toCharArray();
    /** The same table under the name the stream readers use. */
    public static final char[] charTable = CHAR_TABLE;

    private static volatile Handler mainHandler;

    private SizeValidator() {
    }

    /** A handler on the main looper, created on first use. */
    public static Handler mainHandler() {
        if (mainHandler == null) {
            synchronized (SizeValidator.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }
}
