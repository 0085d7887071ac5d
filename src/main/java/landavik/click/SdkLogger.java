/*
 * Holds one java.util.logging Logger for the SDK, set up once at class load with an
 * AndroidLogHandler attached. The logger's level is OFF, so logConfig and any other call on it are
 * discarded unless the level is raised elsewhere. The handler itself would pass FINE and above.
 */
package landavik.click;

import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

public abstract class SdkLogger {
    public static final Logger logger;

    static {
        logger = Logger.getLogger("com.renrafen.avazusdk");
        AndroidLogHandler androidLogHandler = new AndroidLogHandler();
        // Without parent handlers, records reach only the Android log and are not also passed up
        // to the root logger's handlers.
        SdkLogger.logger.setUseParentHandlers(false);
        SdkLogger.logger.setLevel(Level.OFF);
        androidLogHandler.setLevel(Level.FINE);
        // Registers the logger with the LogManager so it can be looked up by name.
        LogManager.getLogManager().addLogger(SdkLogger.logger);
        Handler[] handlers = SdkLogger.logger.getHandlers();
        int length = handlers.length;
        int i = 0;
        boolean registered = false;
        // The handler is added unless that same handler object is already in the logger's handler
        // list.
        while (i < length) {
            if (handlers[i].equals(androidLogHandler)) {
                registered = true;
                break;
            }
            ++i;
        }
        if (!registered) {
            SdkLogger.logger.addHandler(androidLogHandler);
        }
    }

    public static void logConfig(String message) {
        // CONFIG maps to priority 3 in AndroidLogHandler; no throwable is attached.
        logger.log(Level.CONFIG, message, (Throwable) null);
    }
}
