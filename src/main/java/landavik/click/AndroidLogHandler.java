/*
 * A java.util.logging Handler that maps each record's level to an android.util.Log priority and
 * appends the stack trace when a Throwable is attached. Close and flush are empty because every
 * record is written at once in publish.
 */
package landavik.click;

import android.util.Log;

import java.util.HashMap;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * Forwards java.util.logging records to the Android log under the tag "LandavikSdk".
 */
public final class AndroidLogHandler
extends Handler {
    /**
     * Built once at class load with seven entries: FINEST, FINER and FINE share priority 2, and
     * CONFIG, INFO, WARNING and SEVERE map to 3 through 6.
     */
    public static final HashMap levelPriorities = new HashMap(7);

    static {
        Integer verbose = 2;
        levelPriorities.put(Level.FINEST, verbose);
        levelPriorities.put(Level.FINER, verbose);
        levelPriorities.put(Level.FINE, verbose);
        levelPriorities.put(Level.CONFIG, 3);
        levelPriorities.put(Level.INFO, 4);
        levelPriorities.put(Level.WARNING, 5);
        levelPriorities.put(Level.SEVERE, 6);
    }

    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void publish(LogRecord logRecord) {
        // Skips records below this handler's level or rejected by its filter.
        if (this.isLoggable(logRecord)) {
            // Levels missing from the map, such as ALL or a custom level, fall back to 2. Example:
            // a WARNING record is printed with priority 5.
            int priority = levelPriorities.containsKey(logRecord.getLevel()) ? ((Integer) levelPriorities.get(logRecord.getLevel())).intValue() : 2;
            // The trailing newline puts an appended stack trace on its own line. A null message
            // becomes the text "null" by string concatenation.
            String message = logRecord.getMessage() + "\n";
            Throwable thrown = logRecord.getThrown();
            Log.println(priority, "LandavikSdk",
                    thrown != null ? android.support.v4.media.a.t(message).append(Log.getStackTraceString(thrown)).toString()
                    : message);
        }
    }
}
