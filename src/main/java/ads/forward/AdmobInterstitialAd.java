/*
 * Wraps a Google Mobile Ads interstitial as an activity ad. The constructor logs and hands itself
 * to AdInitializer.init, and readiness means only that interstitialAd has been filled in, which
 * InterstitialLoadCallback does after a successful load.
 */
package ads.forward;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lanbelor.ads.utils.AdLog;

import controller.AdController2;
import ads.loader.AdInitializer;
import app.ads.analytics.AdPlacementInfo;
import app.ads.analytics.AdStateProvider;
import app.ads.wrapper.AbstractActivityAd;

public final class AdmobInterstitialAd extends AbstractActivityAd implements AdStateProvider {
  public InterstitialAd interstitialAd;

  public AdmobInterstitialAd(AdController2 controller) {
    super(controller);
    AdLog.logDebug("AdmobInterstitialAd：initAd");
    AdLog.logInfo("AdmobInterstitialAd：placementId = " + placementId);
    AdInitializer.init(controller, this);
  }

  @Override public final boolean isReady() {
    return interstitialAd != null;
  }

  @Override public final AdPlacementInfo getPlacementInfo() {
    return helper;
  }

  @Override public final void show(Activity activity) {
    // Call only once isReady is true, since interstitialAd stays null until a load succeeds.
    interstitialAd.show(activity);
  }
}
