package ad.listener;

import adconfig.AdConfigBase;
import adcontroller.AdControllerRegistry;
import adevent.AdEvent;
import ads.manager.AdRequestManager;
import adsource.ChainedAdController;

/**
 * Adapter that creates no event, handles no controller and never loads. Controllers that only
 * stand in for an ad use it as their source.
 */
public final class NullAdProvider extends ChainedAdController {
  @Override
  public final AdEvent create() {
    return null;
  }

  public NullAdProvider(AdRequestManager adRequestManager, AdConfigBase adConfigBase) {
    super(adRequestManager, adConfigBase);
  }

  @Override
  public final void handleController(AdControllerRegistry controllerRegistry) {
  }

  @Override
  public final void loadAd() {
  }
}
