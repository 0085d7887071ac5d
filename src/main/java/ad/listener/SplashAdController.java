/*
 * Stands in for a splash (native-config) ad inside ParallelAdLoader. setDelegate stores each new
 * top-ranked ad and, when it is SplashBaseAware, copies its title, body, image and icon URLs,
 * advertiser, call to action, rating and price into this controller's own fields. Title,
 * description, eCPM and priority read through to the stored ad, with empty, 0 and -1 defaults. The
 * view is always the loader's shared container, and the controller binds and registers no views of
 * its own.
 */
package ad.listener;

import android.view.View;

import com.lanbelor.ads.data.ControllerData;

import ads.config.NativeConfig;
import ads.config.NativeConfigBuilder;
import adcore.AdControllerRegistry;
import adevent.AdDelegate;
import ads.manager.AdRequestManager;
import ads.view.ViewProvider;
import nativead.SplashBaseAware;
import nativead.SplashBaseController;
import app.ads.view.AdViewHolder;

import java.util.List;

public final class SplashAdController extends SplashBaseController {
  public AdDelegate ad;
  public final ParallelAdLoader parent;

  @Override
  public final AdViewHolder bindView(View view) {
    return null;
  }

  /**
   * Builds a native config; adType 1 matches the type for which ParallelAdLoader creates this
   * class.
   */
  private static NativeConfig buildConfig(AdRequestManager adRequestManager, ControllerData controllerData) {
    NativeConfigBuilder nativeConfigBuilder = new NativeConfigBuilder();
    nativeConfigBuilder.configId = controllerData.getConfigId();
    nativeConfigBuilder.platform = -1;
    nativeConfigBuilder.originLoadMethod = controllerData.getOriginLoadMethod();
    nativeConfigBuilder.loadMethod = controllerData.getLoadMethod();
    nativeConfigBuilder.adType = 1;
    nativeConfigBuilder.step = 0;
    nativeConfigBuilder.placementId = adRequestManager.placementId;
    nativeConfigBuilder.adUnitId = adRequestManager.adUnitId;
    nativeConfigBuilder.appId = "";
    nativeConfigBuilder.sdkPlacementId = "";
    return new NativeConfig(nativeConfigBuilder);
  }

  public SplashAdController(
      AdRequestManager adRequestManager, ControllerData controllerData, ParallelAdLoader parallelAdLoader) {
    // NullAdProvider makes this placeholder load nothing itself.
    super(new NullAdProvider(adRequestManager, buildConfig(adRequestManager, controllerData)));
    this.parent = parallelAdLoader;
  }

  @Override
  public final void registerViews(View container, List list) {
  }

  @Override
  public final View getAdView() {
    return null;
  }

  @Override
  public final void registerView(View view) {
  }

  public final void setDelegate(ViewProvider viewProvider) {
    this.ad = (AdDelegate) viewProvider;
    // Fields are copied only for SplashBaseAware ads; any other ad leaves the previous winner's
    // creative fields in place while ad points at the new one.
    if (viewProvider instanceof SplashBaseAware) {
      this.title = ((SplashBaseController) this.ad).title;
      this.body = ((SplashBaseController) this.ad).body;
      this.imageUrl = ((SplashBaseController) this.ad).imageUrl;
      this.advertiser = ((SplashBaseController) this.ad).advertiser;
      this.iconUrl = ((SplashBaseController) this.ad).iconUrl;
      this.callToAction = ((SplashBaseController) this.ad).callToAction;
      this.starRating = ((SplashBaseController) this.ad).starRating;
      this.price = ((SplashBaseController) this.ad).price;
    }
  }

  @Override
  public final View getView() {
    return this.parent.container;
  }

  @Override
  public final String getTitle() {
    AdDelegate adDelegate = this.ad;
    return adDelegate == null ? "" : adDelegate.getTitle();
  }

  @Override
  public final int getEcpm() {
    AdDelegate adDelegate = this.ad;
    if (adDelegate == null) {
      return 0;
    }
    return adDelegate.getEcpm();
  }

  @Override
  public final int getPriority() {
    AdDelegate adDelegate = this.ad;
    if (adDelegate == null) {
      return -1;
    }
    return adDelegate.getPriority();
  }

  @Override
  public final String getDescription() {
    AdDelegate adDelegate = this.ad;
    return adDelegate == null ? "" : adDelegate.getDescription();
  }

  @Override
  public final void release() {
    AdDelegate adDelegate = this.ad;
    // Destroys the current ad before the superclass's release step; with no ad, only finishRelease
    // runs.
    if (adDelegate != null) {
      ((AdControllerRegistry) adDelegate).destroy();
    }
    finishRelease();
  }
}
