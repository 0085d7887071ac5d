package com.applovin.biddingkit.bridge;

import android.content.Context;

/**
 * BiddingKit
 *
 * <p>This class holds the app context, the configuration and the global timeout.
 */
public class BiddingKit {
  /**
   * The default global timeout for bid requests, in milliseconds.
   *
   * @see #setGlobalTimeoutMs(int)
   */
  static final int DEFAULT_TIMEOUT_MS = 10000;

  /**
   * Read and written only inside the synchronized init, so the class lock guards it.
   */
  private static boolean initialized;
  /**
   * Volatile so the unsynchronized getters see what init stored.
   */
  private static volatile Context sAppContext;
  private static volatile String sConfiguration;

  /** @see #setGlobalTimeoutMs(int) */
  private static int sGlobalTimeoutMs = DEFAULT_TIMEOUT_MS;

  public static Context getAppContext() {
    return sAppContext;
  }

  /**
   * The configuration string passed to {@link #init(Context, String)}.
   */
  public static String getConfiguration() {
    return sConfiguration;
  }

  /**
   * The timeout for bid requests, in milliseconds.
   *
   * @see #setGlobalTimeoutMs(int)
   */
  public static synchronized int getGlobalTimeoutMs() {
    return sGlobalTimeoutMs;
  }

  /** @see #init(Context, String) */
  public static synchronized void init(Context appContext) {
    init(appContext, "");
  }

  /**
   * Sets the timeout for bid requests, in milliseconds. {@value #DEFAULT_TIMEOUT_MS} by default.
   */
  public static synchronized void setGlobalTimeoutMs(int globalTimeoutMs) {
    // No range check: zero or negative values are stored as given.
    BiddingKit.sGlobalTimeoutMs = globalTimeoutMs;
  }

  /**
   * Initializes BiddingKit once; later calls are ignored.
   *
   * @param appContext The current app context.
   * @param configuration The configuration string for the bidders.
   */
  public static synchronized void init(Context appContext, String configuration) {
    // Later calls return before any check, so a null context or new configuration after the first
    // success is ignored.
    if (initialized) {
      return;
    }

    if (appContext == null) {
      throw new IllegalArgumentException("Missing Context");
    }

    // Keeps the application context, so a passed activity is not held for the process lifetime.
    sAppContext = appContext.getApplicationContext();

    // Set only after the context check passes, so a call that throws can be retried.
    initialized = true;

    BiddingKit.sConfiguration = configuration;
  }
}
