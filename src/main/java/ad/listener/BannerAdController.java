/*
 * Stands in for a banner ad inside ParallelAdLoader. The loader creates it once and, each time a
 * new ad ranks on top, stores that ad in the public ad field. Title, description, eCPM and
 * priority read through to the stored ad, with empty-string, 0 and -1 defaults before one arrives.
 * The view is always the loader's shared container, so callers keep one object while the ad behind
 * it changes.
 */
package ad.listener;

import android.view.View;

import com.lanbelor.ads.data.ControllerData;

import ads.config.BannerConfig;
import ads.config.BannerConfigBuilder;
import adcore.AdControllerRegistry;
import adevent.AdInstance;
import ads.manager.AdRequestManager;
import banner.AdBase;

public final class BannerAdController extends AdBase {
  /**
   * Builds the banner config from the controller data and request; adType 2 matches the type for
   * which ParallelAdLoader creates this class.
   */
  private static BannerConfig buildConfig(AdRequestManager adRequestManager, ControllerData controllerData) {
    BannerConfigBuilder bannerConfigBuilder = new BannerConfigBuilder();
    bannerConfigBuilder.configId = controllerData.getConfigId();
    bannerConfigBuilder.platform = -1;
    bannerConfigBuilder.originLoadMethod = controllerData.getOriginLoadMethod();
    bannerConfigBuilder.loadMethod = controllerData.getLoadMethod();
    bannerConfigBuilder.adType = 2;
    bannerConfigBuilder.step = 0;
    bannerConfigBuilder.placementId = adRequestManager.placementId;
    bannerConfigBuilder.adUnitId = adRequestManager.adUnitId;
    bannerConfigBuilder.appId = "";
    bannerConfigBuilder.sdkPlacementId = "";
    bannerConfigBuilder.variant = 0;
    return new BannerConfig(bannerConfigBuilder);
  }

  /**
   * Null until ParallelAdLoader.onAdReady assigns a top-ranked ad; later winners overwrite it.
   */
  public AdInstance ad;
  public final ParallelAdLoader parent;

  public BannerAdController(
      AdRequestManager adRequestManager, ControllerData controllerData, ParallelAdLoader parallelAdLoader) {
    // NullAdProvider creates nothing and its loadAd does nothing, so this controller never loads
    // an ad of its own.
    super(new NullAdProvider(adRequestManager, buildConfig(adRequestManager, controllerData)));
    this.parent = parallelAdLoader;
  }

  @Override
  public final View getView() {
    return this.parent.container;
  }

  @Override
  public final String getTitle() {
    AdInstance adInstance = this.ad;
    return adInstance == null ? "" : adInstance.getTitle();
  }

  @Override
  public final int getEcpm() {
    AdInstance adInstance = this.ad;
    if (adInstance == null) {
      return 0;
    }
    return adInstance.getEcpm();
  }

  @Override
  public final int getPriority() {
    AdInstance adInstance = this.ad;
    if (adInstance == null) {
      return -1;
    }
    return adInstance.getPriority();
  }

  @Override
  public final String getDescription() {
    AdInstance adInstance = this.ad;
    return adInstance == null ? "" : adInstance.getDescription();
  }

  @Override
  public final void release() {
    AdInstance adInstance = this.ad;
    // Destroys the ad currently behind the placeholder, if any, before the superclass's release
    // step runs.
    if (adInstance != null) {
      ((AdControllerRegistry) adInstance).destroy();
    }
    finishRelease();
  }
}
