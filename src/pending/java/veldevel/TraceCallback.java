/*
 * Session listener that holds one PerfLogger instance, shared across the class.
 */
package veldevel;

import firebase.perf.log.PerfLogger;

import appstate.SessionListener;

public final class TraceCallback implements SessionListener {
  public static final PerfLogger logger = PerfLogger.getInstance();
}
