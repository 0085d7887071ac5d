/*
 * Base for native ad controllers that keeps the config's creative view binder, read once at
 * construction, beside what AdController sets up.
 */
package app.ads.nativead;

import ads.config.NativeConfig;
import controller.AdController;
import ads.manager.AdRequestManager;
import ads.style.ViewBinder;

public abstract class NativeAdBase2 extends AdController {

  public final ViewBinder adInfo;

  public NativeAdBase2(AdRequestManager requestManager, NativeConfig config) {
    super(requestManager, config);
    adInfo = config.creative;
  }
}
