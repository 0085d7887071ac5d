/*
 * ChainedAdController whose create returns null and whose loadAd and handleController do nothing.
 * The placeholder controllers pass one to their superclass, so they carry a config but never load
 * an ad themselves.
 */
package ad.listener;

import ads.config.AdConfig;
import adcore.AdControllerRegistry;
import event.AdEvent;
import ads.manager.AdRequestManager;
import controller.ChainedAdController;
public final class NullAdProvider extends ChainedAdController {
  @Override
  public final AdEvent create() {
    return null;
  }

  public NullAdProvider(AdRequestManager adRequestManager, AdConfig adConfigBase) {
    super(adRequestManager, adConfigBase);
  }

  @Override
  public final void handleController(AdControllerRegistry controllerRegistry) {
  }

  @Override
  public final void loadAd() {
  }
}
