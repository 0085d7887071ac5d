/*
 * Stands in for an interstitial (rewarded-config) ad inside ParallelAdLoader. The loader sets
 * delegate to each newly top-ranked InterstitialAdController and copies that delegate's
 * getCachedAd result into cachedAd. Title, description, body, eCPM and priority read through to
 * the delegate, with defaults before one is set. The view is always the loader's shared container,
 * and release destroys the current delegate before the superclass step.
 */
package ad.listener;

import android.view.View;

import com.lanbelor.ads.data.ControllerData;

import ads.config.RewardedConfig;
import ads.config.RewardedConfigBuilder;
import adcore.AdControllerRegistry;
import adevent.AdDelegate;
import event.AdEvent;
import adevent.AdInstance;
import ads.manager.AdRequestManager;
import ads.view.ViewProvider;
import flow.ChattedFlowCollector;
import reward.RewardInfo;
import rewardad.RewardedAdapter;

public final class InterstitialAdController extends AdControllerRegistry
    implements AdDelegate, AdInstance, ViewProvider {
  /**
   * Read by getRewardInfo, which casts it to RewardedAdapter; it holds whatever the delegate's
   * getCachedAd returned when ParallelAdLoader last swapped the delegate.
   */
  public AdEvent cachedAd;
  public InterstitialAdController delegate;
  public final int type;
  public final ParallelAdLoader parent;

  @Override
  public final String getBody() {
    InterstitialAdController interstitialAdController = this.delegate;
    // With no delegate, this falls back to ChattedFlowCollector.labelOf(0) rather than to an empty
    // string.
    return interstitialAdController == null ? ChattedFlowCollector.labelOf(0) : interstitialAdController.getBody();
  }

  @Override
  public final int getVariant() {
    return this.type;
  }

  /**
   * Builds a rewarded config; adType 5 matches the type for which ParallelAdLoader creates this
   * class, and variant is fixed at 0.
   */
  private static RewardedConfig buildConfig(AdRequestManager adRequestManager, ControllerData controllerData) {
    RewardedConfigBuilder rewardedConfigBuilder = new RewardedConfigBuilder();
    rewardedConfigBuilder.configId = controllerData.getConfigId();
    rewardedConfigBuilder.platform = -1;
    rewardedConfigBuilder.originLoadMethod = controllerData.getOriginLoadMethod();
    rewardedConfigBuilder.loadMethod = controllerData.getLoadMethod();
    rewardedConfigBuilder.adType = 5;
    rewardedConfigBuilder.step = 0;
    rewardedConfigBuilder.placementId = adRequestManager.placementId;
    rewardedConfigBuilder.adUnitId = adRequestManager.adUnitId;
    rewardedConfigBuilder.appId = "";
    rewardedConfigBuilder.sdkPlacementId = "";
    rewardedConfigBuilder.variant = 0;
    return new RewardedConfig(rewardedConfigBuilder);
  }

  public InterstitialAdController(
      AdRequestManager adRequestManager, ControllerData controllerData, ParallelAdLoader parallelAdLoader) {
    super(new NullAdProvider(adRequestManager, buildConfig(adRequestManager, controllerData)));
    // Read after super() returns, from the superclass's config field cast to RewardedConfig;
    // getVariant returns this value.
    this.type = ((RewardedConfig) this.config).variant;
    this.parent = parallelAdLoader;
  }

  @Override
  public final View getView() {
    return this.parent.container;
  }

  @Override
  public final String getTitle() {
    InterstitialAdController interstitialAdController = this.delegate;
    return interstitialAdController == null ? "" : interstitialAdController.getTitle();
  }

  @Override
  public final int getEcpm() {
    InterstitialAdController interstitialAdController = this.delegate;
    if (interstitialAdController == null) {
      return 0;
    }
    return interstitialAdController.getEcpm();
  }

  @Override
  public final int getPriority() {
    // -1 is the priority reported before any delegate exists, alongside eCPM 0 and an empty title
    // and description.
    InterstitialAdController interstitialAdController = this.delegate;
    if (interstitialAdController == null) {
      return -1;
    }
    return interstitialAdController.getPriority();
  }

  @Override
  public final RewardInfo getRewardInfo() {
    return ((RewardedAdapter) this.cachedAd).getRewardInfo();
  }

  @Override
  public final String getDescription() {
    InterstitialAdController interstitialAdController = this.delegate;
    return interstitialAdController == null ? "" : interstitialAdController.getDescription();
  }

  @Override
  public final void release() {
    AdControllerRegistry adControllerRegistry = this.delegate;
    if (adControllerRegistry != null) {
      adControllerRegistry.destroy();
    }
    finishRelease();
  }

  /**
   * Asks the delegate, which in turn asks its own delegate; a controller with no delegate answers
   * null, so the chain ends at the first link that has none.
   */
  public final AdEvent getCachedAd() {
    InterstitialAdController interstitialAdController = this.delegate;
    if (interstitialAdController != null) {
      return interstitialAdController.getCachedAd();
    }
    return null;
  }
}
