/*
 * Routes one interstitial load result to one of four owners, chosen by type: 0 is an
 * AdmobInterstitialAd, 1 an AdmobInterstitialListener, 2 an InterstitialListener, and any other
 * value a ScarInterstitialListener. Target is cast to that class, so type and target must agree.
 * For type 0 the owner's shown flag lets only the first result count; the ad is stored, paid-event
 * and full-screen callbacks are hooked, and its listener is told. The other types forward to the
 * owner's handler, attach the owner's show callback, store the ad with the owner's loader or
 * holder, then tell an optional load listener.
 */
package ads.forward;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import adcore.AdControllerRegistry;
import app.ads.core.AdEventDispatcher;
import app.ads.error.AdError2;
import app.ads.show.AdLoadListener;
import app.ads.wrapper.AbstractActivityAd;
import app.util.MultiRoleHandler;

import admob.AdmobInterstitialListener;
import ads.scar.ScarInterstitialListener;
import ads.scar.adapter.InterstitialListener;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
  public final Object target;
  public final int type;

  public InterstitialLoadCallback(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override public void onAdFailedToLoad(LoadAdError adError) {
    switch (type) {
      case 0:
        // Both callbacks set shown, so whichever of failure or success arrives first is the only
        // one reported for this ad; later results are dropped.
        if (!((AdmobInterstitialAd) target).shown) {
          ((AdmobInterstitialAd) target).shown = true;
          final AdControllerRegistry placementAd = (AdmobInterstitialAd) target;
          final AdEventDispatcher listener = placementAd.primaryListener;
          final int code = adError.getCode();
          final String message = adError.getMessage();
          // The error carries the platform's numeric code and getMessage text, while the other
          // branches pass adError.toString() as the text.
          final AdError2 error2 = new AdError2(placementAd, code, message);
          listener.reportError(placementAd, error2);
        }
        break;
      case 1:
        super.onAdFailedToLoad(adError);
        ((AdmobInterstitialListener) target).handler.onAdFailedToLoad(adError.getCode(),
            adError.toString());
        break;
      case 2:
        super.onAdFailedToLoad(adError);
        ((InterstitialListener) target).handler.onAdFailedToLoad(adError.getCode(),
            adError.toString());
        break;
      // Any type other than 0, 1 or 2 lands here, so such a target must be a
      // ScarInterstitialListener or the cast fails.
      default:
        super.onAdFailedToLoad(adError);
        ((ScarInterstitialListener) target).handler.onAdFailedToLoad(adError.getCode(),
            adError.toString());
        break;
    }
  }

  @Override public void onAdLoaded(InterstitialAd interstitialAd) {
    switch (type) {
      case 0:
        if (!((AdmobInterstitialAd) target).shown) {
          ((AdmobInterstitialAd) target).shown = true;
          ((AdmobInterstitialAd) target).interstitialAd = interstitialAd;
          ((AdmobInterstitialAd) target).interstitialAd.setOnPaidEventListener(
              new MultiRoleHandler(this, 10));
          ((AdmobInterstitialAd) target).interstitialAd.setFullScreenContentCallback(
              new ForwardingCallback(this, 0));
          // The listener and helper are told only after the ad and its callbacks are stored, so
          // isReady already returns true when they run.
          final AdControllerRegistry placementAd = (AdmobInterstitialAd) target;
          placementAd.primaryListener.notifyLoaded(placementAd);
          final AbstractActivityAd activityAd = (AdmobInterstitialAd) target;
          activityAd.helper.onAdLoaded(activityAd);
        }
        break;
      case 1: {
        super.onAdLoaded(interstitialAd);
        ((AdmobInterstitialListener) target).handler.onAdLoaded();
        // The owner's own full-screen callback is attached here, unlike type 0, which installs a
        // ForwardingCallback.
        interstitialAd.setFullScreenContentCallback(((AdmobInterstitialListener) target)
            .showListener);
        ((AdmobInterstitialListener) target).loader.interstitialAd = interstitialAd;
        final AdLoadListener loadListener = ((AdmobInterstitialListener) target).loadListener;
        // loadListener may be null; then only this extra notification is skipped and the ad stays
        // stored.
        if (loadListener != null) {
          loadListener.onAdLoaded();
        }
        break;
      }
      case 2: {
        super.onAdLoaded(interstitialAd);
        ((InterstitialListener) target).handler.onAdLoaded();
        interstitialAd.setFullScreenContentCallback(((InterstitialListener) target)
            .showListener);
        ((InterstitialListener) target).loader.setLoadedAd(interstitialAd);
        final AdLoadListener loadListener = ((InterstitialListener) target).loadCallback;
        if (loadListener != null) {
          loadListener.onAdLoaded();
        }
        break;
      }
      default: {
        super.onAdLoaded(interstitialAd);
        ((ScarInterstitialListener) target).handler.onAdLoaded();
        interstitialAd.setFullScreenContentCallback(((ScarInterstitialListener) target)
            .showCallback);
        ((ScarInterstitialListener) target).ad.setAd(interstitialAd);
        final AdLoadListener loadListener = ((ScarInterstitialListener) target).loadListener;
        if (loadListener != null) {
          loadListener.onAdLoaded();
        }
        break;
      }
    }
  }
}
