package com.lanbelor.ads.utils;

import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

public abstract class AdLog {

    public static final Logger LOGGER = Logger.getLogger("com.renrafen.sdk.ad");

    static {
        Handler handler = new AndroidLogHandler();
        // disable publish logs to parent logger
        LOGGER.setUseParentHandlers(false);
        // With the level OFF, the logger drops every record before it reaches the handler, so
        // nothing prints until this level is lowered.
        LOGGER.setLevel(Level.OFF);
        // Even with the logger level lowered, FINER and FINEST records still stop at the handler.
        handler.setLevel(Level.FINE);
        LogManager.getLogManager().addLogger(LOGGER);
        boolean hasSameHandler = false;
        for (Handler h : LOGGER.getHandlers()) {
            if (h.equals(handler)) {
                hasSameHandler = true;
                break;
            }
        }
        if (!hasSameHandler) {
            LOGGER.addHandler(handler);
        }
    }

    /**
     * 输出广告日志
     *
     * @param msg 输出日志信息
     */
    public static void logConfig(String msg, Exception e) {
        // A null exception is allowed, and then only the message is printed.
        LOGGER.log(Level.CONFIG, msg, e);
    }

    /**
     * 输出广告异常日志
     *
     * @param msg 输出日志信息
     */
    public static void logError(String msg, Exception e) {
        LOGGER.log(Level.SEVERE, msg, e);
    }

    public static void logInfo(String msg) {
        LOGGER.log(Level.INFO, msg, (Throwable) null);
    }

    public static void logDebug(String msg) {
            LOGGER.log(Level.FINE, msg, (Throwable) null);
    }

    public static void logWarning(String msg) {
            LOGGER.log(Level.WARNING, msg, (Throwable) null);
    }

    /** The ad log line of the SDK's ads and listeners ({@link #logConfig}). */
    public static void log(String msg, Exception e) {
        logConfig(msg, e);
    }

    /** Debug line ({@link #logDebug}). */
    public static void d(String msg) {
        logDebug(msg);
    }

    /** Debug line ({@link #logDebug}). */
    public static void debug(String msg) {
        logDebug(msg);
    }

    /** Error line without an exception ({@link #logError}). */
    public static void error(String msg) {
        logError(msg, null);
    }
}
