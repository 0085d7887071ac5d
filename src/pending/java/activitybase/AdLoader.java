/*
 * Base for ad loaders that get their config from AdControllerRegistry, cast it to SplashConfig at
 * construction and build an AdPlacementInfo bound to themselves; releasing resources clears
 * pending callbacks, and subclasses handle a ready Activity.
 */
package activitybase;

import android.app.Activity;

import controller.AdController2;
import app.ads.analytics.AdPlacementInfo;
import adcore.AdControllerRegistry;
import ads.config.SplashConfig;
import adevents.ActivityCallback;

public abstract class AdLoader extends AdControllerRegistry implements ActivityCallback {
  /**
   * Volatile, so a write from one thread is seen by reads on other threads.
   */
  public volatile boolean started;
  public final AdPlacementInfo monitor;

  public AdLoader(AdController2 builder) {
    super(builder);
    // The config is expected to be a SplashConfig.
    SplashConfig splashConfig = (SplashConfig) config;
    monitor = new AdPlacementInfo(getContext2(), this);
  }

  @Override
  public void releaseResources() {
    clearPendingCallbacks();
  }

  public abstract void onActivityReady(Activity activity);
}
