/*
 * Forwards each loggable java.util.logging record to Android's Log under one fixed tag, turning
 * its level into an Android priority through levelMap.
 */
package com.lanbelor.ads.utils;

import android.util.Log;

import java.util.HashMap;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

public final class AndroidLogHandler extends Handler {

    public static final HashMap<Level, Integer> levelMap = new HashMap<Level, Integer>(7);

    static {
        levelMap.put(Level.FINEST, Log.VERBOSE);
        levelMap.put(Level.FINER, Log.VERBOSE);
        levelMap.put(Level.FINE, Log.VERBOSE);
        levelMap.put(Level.CONFIG, Log.DEBUG);
        levelMap.put(Level.INFO, Log.INFO);
        levelMap.put(Level.WARNING, Log.WARN);
        levelMap.put(Level.SEVERE, Log.ERROR);
    }

    @Override
    public void close() {
    }

    @Override
    public void flush() {
    }

    @Override
    public void publish(LogRecord logRecord) {
        if (isLoggable(logRecord)) {
            // Levels missing from the map, such as ALL, fall back to VERBOSE; CONFIG prints as
            // DEBUG and SEVERE as ERROR.
            int level = levelMap.containsKey(logRecord.getLevel()) ? levelMap.get(logRecord.getLevel()) : Log.VERBOSE;
            String msg = logRecord.getMessage() + "\n";
            Throwable thr = logRecord.getThrown();
            if (thr != null) {
                // The stack trace follows the message after its newline, in one println call.
                msg += Log.getStackTraceString(thr);
            }
            Log.println(level, "NimbusAd", msg);
        }
    }
}
